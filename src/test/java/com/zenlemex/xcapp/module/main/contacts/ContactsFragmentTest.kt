/*
 * Drives the contacts tab under Robolectric against TestServer. start() logs in and stores the
 * token and the user where the app reads them. It then hosts a NavHostFragment whose main graph
 * has its mainFragment node swapped for ContactsFragment. Each test reads the current
 * destination's view through screen(), turns laid-out rows into their first non-empty text, and
 * polls with waitUntil because loading is asynchronous. tap() and open() click rows and drain the
 * main looper, so navigation and dialogs take effect before the next check.
 */
package com.zenlemex.xcapp.module.main.contacts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AppContext
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.TestServer.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The contacts tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        // Comes before the login so that the Retrofit service and AddressConfig.baseUrl() both
        // point at TestServer.
        TestServer.pointAppAtServer()
        // runBlocking keeps setup synchronous. The token and user must be stored, and the user
        // posted to userBean, before the fragment starts reading them.
        runBlocking {
            val api = RetrofitManager.getService(ApiService::class.java)
            val token = api.login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")
            AddressConfig.saveTokenInfo(token)
            val user = api.getUser("Bearer ${token.access_token}").data
            AddressConfig.saveUser(user)
            AppContext.getAppViewModel().userBean.value = user
        }
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can commit at once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before any fragment view is inflated, so the layouts below are built with the app
        // theme.
        activity.setTheme(R.style.AppTheme)
        host = NavHostFragment()
        // commitNow makes host.navController usable on the next line. Making the host the primary
        // navigation fragment lets the back press in theOrganizationLineOpensTheTreeAndBackReturns
        // pop its stack.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The tab as MainFragment's pager holds it in the app's main graph: the top level has no arguments.
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.xml.main_navigation)
        (graph.findNode(R.id.mainFragment) as FragmentNavigator.Destination).setClassName(ContactsFragment::class.java.name)
        // Setting the graph with null arguments navigates to its start destination and creates the
        // fragment that screen() returns.
        nav.setGraph(graph, null)
    }

    /**
     * This is null until a destination exists and has created its view. The helpers below treat
     * that as "nothing yet".
     */
    private fun screen(): View? = host.childFragmentManager.primaryNavigationFragment?.view

    /** The texts of the list's rows (the first text of each). */
    private fun rows(): List<String> {
        // With no screen yet this returns an empty list, so waitUntil keeps polling instead of
        // throwing.
        val list = screen()?.findViewById<RecyclerView>(R.id.rvContactList) ?: return emptyList()
        // It covers only the views the RecyclerView has laid out, not every adapter item, in
        // on-screen order.
        return (0 until list.childCount).map { firstText(list.getChildAt(it)) }
    }

    /**
     * The search is depth-first. A TextView gives its text, and a group gives the first non-empty
     * result among its children. Example: a row holding an empty label and then a layout with a
     * name gives the name; an image-only row gives "".
     */
    private fun firstText(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).map { firstText(v.getChildAt(it)) }.firstOrNull { it.isNotEmpty() } ?: ""
        else -> ""
    }

    /**
     * The lists must match exactly, order included, so a wrong sort keeps the wait going until it
     * times out.
     */
    private fun waitForRows(vararg expected: String) = waitUntil { rows() == expected.toList() }

    private fun tap(text: String) {
        // The !! and the first() call below fail the test if there is no screen or no laid-out row
        // with this text.
        val list = screen()!!.findViewById<RecyclerView>(R.id.rvContactList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { firstText(it) == text }.performClick()
        // Idling the main looper runs the work the click posted, such as a navigation or showing a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a department row and waits until the next level shows. */
    private fun open(text: String) {
        // Held so the wait below can tell the next level's view apart from this one.
        val before = screen()
        Thread.sleep(500) // navigation ignores a second tap within 500 ms
        tap(text)
        // Identity, not equality: the wait ends only when a different destination view is showing.
        waitUntil { screen().let { it != null && it !== before } }
    }

    @Test
    fun topLevelListsTheDepartmentsOfTheUsersOrg() {
        // These are the departments of the user's org, in the order the server returns them.
        waitForRows("东区河长办", "西区河长办", "市河长办办公室")
        // While rows exist, the no-data view stays hidden.
        assertEquals(View.GONE, screen()!!.findViewById<View>(R.id.tvNoData).visibility)
    }

    @Test
    fun withoutTheUsersOrgTheSpinnerStops() {
        // Clearing the user after start() means the fragment finds no org to load.
        AppContext.getAppViewModel().userBean.value = null
        waitUntil { screen() != null }
        // Drains posted work so the refresh state has settled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, screen()!!.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srlContainer).isRefreshing)
    }

    @Test
    fun theOrganizationLineOpensTheTreeAndBackReturns() {
        waitForRows("东区河长办", "西区河长办", "市河长办办公室")
        val contacts = screen()
        // tvOrgDeptNav is the organization entry line shown above the top-level list.
        val line = contacts!!.findViewById<TextView>(R.id.tvOrgDeptNav)
        assertEquals(View.VISIBLE, line.visibility)
        assertEquals("组织架构", line.text.toString())
        line.performClick()
        // Waits for the tree destination by view identity, as open() does.
        waitUntil { screen().let { it != null && it !== contacts } }
        val tree = screen()!!.findViewById<RecyclerView>(R.id.rvOrganization)
        // The tree's first laid-out row is the root unit once it has loaded.
        waitUntil { tree.childCount > 0 && firstText(tree.getChildAt(0)) == "市河长办" }
        // Back pops the tree, and the contacts list has to be shown again with the same three
        // rows.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForRows("东区河长办", "西区河长办", "市河长办办公室")
        assertEquals(View.VISIBLE, screen()!!.findViewById<View>(R.id.tvOrgDeptNav).visibility)
    }

    @Test
    fun drillingDownEndsInPeopleSortedByLetter() {
        waitForRows("东区河长办", "西区河长办", "市河长办办公室")
        open("东区河长办")
        waitForRows("东区巡河组", "东区综合科")
        // The organization line is hidden below the top level.
        assertEquals(View.GONE, screen()!!.findViewById<View>(R.id.tvOrgDeptNav).visibility)
        open("东区巡河组")
        // Sorted by the login name's first letter; the one without a login name first.
        waitForRows("赵临时", "陈杰", "刘洋", "王五")
    }

    @Test
    fun anEmptyDepartmentShowsNoData() {
        waitForRows("东区河长办", "西区河长办", "市河长办办公室")
        open("东区河长办")
        waitForRows("东区巡河组", "东区综合科")
        open("东区综合科")
        // An empty department shows tvNoData, and the list has no rows.
        waitUntil { screen()!!.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun aPersonsCardDialsTheNumber() {
        waitForRows("东区河长办", "西区河长办", "市河长办办公室")
        open("东区河长办")
        waitForRows("东区巡河组", "东区综合科")
        open("东区巡河组")
        waitForRows("赵临时", "陈杰", "刘洋", "王五")
        tap("陈杰")
        // The person's card is the latest dialog, opened by the tap on that row.
        val card = ShadowDialog.getLatestDialog()
        // The card shows the department the person was reached through, and the person's position.
        assertEquals("东区巡河组", card.findViewById<TextView>(R.id.tvDepartment).text.toString())
        assertEquals("组长", card.findViewById<TextView>(R.id.tvPosition).text.toString())
        // Tapping call starts an ACTION_DIAL intent for the person's number and dismisses the
        // card, as the last three asserts check.
        card.findViewById<TextView>(R.id.tvCall).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13700000012", dial.data.toString())
        assertEquals(false, card.isShowing)
    }
}
