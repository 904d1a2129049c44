/*
 * Opens single patrol record screens without the app's main activity. signIn points the app at the
 * test server and stores a login token. open builds a bare AppCompatActivity and attaches a
 * NavHostFragment as the primary navigation fragment. It inflates the app's main graph, turns the
 * home destination into a plain Fragment, adds a water quality destination, sets the graph and
 * navigates. current() reads the screen shown from the host's child manager. The order matters:
 * the host is committed before its navController is used, the graph is set before navigating, and
 * frames run after each step so the transactions land.
 */
package com.zenlemex.xcapp.module.patrol

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.module.patrol.water.WaterQualityFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Hosts the patrol record screens in the app's main graph (res/xml/main_navigation.xml) and opens them
 * through the app's own actions from the home destination, the app signed in against the stand-in server.
 * The home destination is a blank fragment here (its tabs are tested elsewhere).
 */
object RecordScreens {
    /**
     * Stores only the token. InspectionTestBase.signIn also fetches and saves the user.
     */
    fun signIn() {
        TestServer.pointAppAtServer()
        val token = runBlocking {
            RetrofitManager.getService(ApiService::class.java)
                .login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")
        }
        AddressConfig.saveTokenInfo(token)
    }

    /** Opens the screen of [action] (an action from the home destination, or a destination id) with [args]. */
    fun open(action: Int, args: Bundle?): Pair<AppCompatActivity, NavController> {
        // A plain AppCompatActivity; the screens need only a fragment host.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.xml.main_navigation)
        (graph.findNode(R.id.mainFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        // The water quality screen is in no graph of the app; it is opened here as a destination.
        graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().also {
            it.id = R.id.waterQualityFragment
            it.setClassName(WaterQualityFragment::class.java.name)
        })
        // Setting the graph shows its start destination; navigate() needs this to have happened
        // first.
        nav.setGraph(graph, null)
        // Lets the home fragment's transaction complete before the next navigation is queued.
        waitFrames()
        // NavController accepts either an action id or a destination id here, so both kinds of
        // [action] work.
        nav.navigate(action, args)
        waitFrames()
        return activity to nav
    }

    /** Runs the main looper through a few frames (fragment transactions wait for one). */
    fun waitFrames() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /**
     * Throws if either the host or its shown screen is missing. It relies on open() having set the
     * host as primary.
     */
    fun current(activity: AppCompatActivity): Fragment =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
}
