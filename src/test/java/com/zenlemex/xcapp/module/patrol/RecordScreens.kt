package com.zenlemex.xcapp.module.patrol

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.network.AddressConfig
import app.network2.ApiService
import app.network2.RetrofitManager
import com.tencent.mmkv.MMKV
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.module.inforeport.InfoReportFragment
import com.zenlemex.xcapp.module.inforeport.entourage.EntourageFragment
import com.zenlemex.xcapp.module.patrol.`fun`.WaterFunctionFragment
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment
import com.zenlemex.xcapp.module.patrol.outfall.OutfallFragment
import com.zenlemex.xcapp.module.patrol.water.WaterQualityFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Hosts the patrol record screens as the main graph does (destination and action ids of
 * res/values/records.xml), the app signed in against the stand-in server.
 */
object RecordScreens {
    fun signIn() {
        MMKV.initialize(BaseApp.instance) // App does this at start; it is not in this build yet
        TestServer.pointAppAtServer()
        val token = runBlocking {
            RetrofitManager.getService(ApiService::class.java)
                .login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")
        }
        AddressConfig.saveTokenInfo(token)
    }

    /** Opens [destination] with [args] in a navigation host and returns its controller. */
    fun open(destination: Int, args: Bundle?): Pair<AppCompatActivity, NavController> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        fun add(id: Int, cls: Class<out Fragment>) = fragments.createDestination().also {
            it.id = id
            it.className = cls.name
            graph.addDestination(it)
        }
        add(R.id.fourDisordersFragment, FourDisordersFragment::class.java)
        add(R.id.waterFunctionFragment, WaterFunctionFragment::class.java)
        add(R.id.outfallFragment, OutfallFragment::class.java)
        add(R.id.waterQualityFragment, WaterQualityFragment::class.java)
        add(R.id.infoReportFragment, InfoReportFragment::class.java)
            .putAction(R.id.action_infoReportFragment_to_entourageFragment, NavAction(R.id.entourageFragment))
        add(R.id.entourageFragment, EntourageFragment::class.java)
        graph.startDestination = destination
        nav.setGraph(graph, args)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to nav
    }

    fun current(activity: AppCompatActivity): Fragment =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
}
