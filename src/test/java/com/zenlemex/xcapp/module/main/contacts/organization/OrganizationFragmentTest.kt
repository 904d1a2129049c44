/*
 * Runs OrganizationFragment alone in a bare activity after a token-only login to TestServer; no
 * user is stored. row(), names() and checked() read each laid-out row through its tv_name and cb
 * views, so they see only what the RecyclerView has bound. The single test waits for the initial
 * depth, then expands and collapses a unit by clicking its row. It also checks how a checkbox
 * click spreads up to ancestors and down to descendants.
 */
package com.zenlemex.xcapp.module.main.contacts.organization

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.TestServer.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The organization tree against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrganizationFragmentTest {
    private lateinit var list: RecyclerView

    /**
     * first() throws if no laid-out row carries this name.
     */
    private fun row(name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text == name }

    private fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }

    /**
     * Returns the names of checked rows in list order, so assertions compare both membership and
     * order.
     */
    private fun checked() = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<CheckBox>(R.id.cb).isChecked }.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun treeExpandsCollapsesAndCascadesChecks() {
        TestServer.pointAppAtServer()
        runBlocking {
            val token = RetrofitManager.getService(ApiService::class.java)
                .login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")
            AddressConfig.saveTokenInfo(token)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The fragment is added directly rather than through navigation, so it has no arguments.
        val fragment = OrganizationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        list = fragment.requireView().findViewById(R.id.rvOrganization)

        // Open to level 1: each top unit with the units right under it.
        val level1 = listOf("市河长办", "东区河长办", "西区河长办", "市河长办办公室", "市水利局", "水质监测科")
        // Polls because the tree comes from an asynchronous server call.
        waitUntil { names() == level1 }
        row("东区河长办").performClick()
        // The children are inserted right after their parent's row and before the next sibling.
        waitUntil { names() == listOf("市河长办", "东区河长办", "东区巡河组", "东区综合科", "西区河长办", "市河长办办公室", "市水利局", "水质监测科") }
        // Checking a unit checks its ancestors; unchecking the top unit unchecks everything under it.
        row("东区巡河组").findViewById<CheckBox>(R.id.cb).performClick()
        waitUntil { checked() == listOf("市河长办", "东区河长办", "东区巡河组") }
        row("市河长办").findViewById<CheckBox>(R.id.cb).performClick()
        waitUntil { checked().isEmpty() }
        row("市河长办").findViewById<CheckBox>(R.id.cb).performClick()
        // Checking the top unit again checks it and every shown row under it. That is the first
        // six rows: the top unit, its three level-1 units and the two rows expanded under one of
        // them. The second top unit and its child stay unchecked.
        waitUntil { checked() == names().take(6) }
        row("东区河长办").performClick()
        // A click on the expanded row removes its children, returning to the level-1 list.
        waitUntil { names() == level1 }
    }
}
