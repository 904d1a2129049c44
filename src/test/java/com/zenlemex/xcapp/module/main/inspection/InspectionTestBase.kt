/*
 * Shared setup for the inspection tab tests. Each test points the app at the test server and
 * empties the location database. It then signs in, launches MainActivity and switches the bottom
 * navigation to the inspection tab. From there it drives the tab with taps, permission answers and
 * main-looper idling. The lookups walk one chain (activity, nav host, MainFragment,
 * InspectionFragment), so insp(), view() and tap() work only after openTab(). After each test,
 * track recording stops and every server record whose patrolStatus is not "2" is ended through
 * end(), because those records stay on the server.
 */
package com.zenlemex.xcapp.module.main.inspection

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.AppContext
import app.media.AuthSession
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.location.room.LocationDataBase
import com.zenlemex.xcapp.location.room.LocationRoomHelper
import com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.module.main.MainActivity
import ext.main.app.common.startup.StartupState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the inspection tab tests share: sign-in, MainActivity with the inspection tab open, taps, permission
 * answers and the server's records. Tests that feed location fixes sit in classes of their own (the location
 * manager is one per JVM and keeps the first test's context).
 */
abstract class InspectionTestBase {
    /**
     * Assigned only in openTab(). navHost(), top(), main() and everything built on them throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var controller: ActivityController<MainActivity>
    val app get() = RuntimeEnvironment.getApplication()
    val service get() = RetrofitManager.getService(ApiService::class.java)
    /**
     * This is a getter, so it reads AuthSession.token on every use rather than keeping the value
     * from construction time.
     */
    val bearer get() = "Bearer " + AuthSession.token

    @Before
    fun setUp() {
        TestServer.pointAppAtServer()
        StartupState.phoneStateChecked = true // the SDK start is not under test here
        // Asking for the DAO first brings the database into being; the !! on the next line depends
        // on LocationDataBase.instance being set by then.
        LocationRoomHelper.trackDao()
        // Wipes every table, so track points from an earlier test cannot show up in this one.
        LocationDataBase.instance!!.clearAllTables()
    }

    @After
    fun tearDown() {
        // Recording is stopped before the server cleanup, so no tracking carries on into the next
        // test.
        TrackManager.getInstance().stopRecord()
        // The server lives on for the next test: its running patrol ends.
        records().filter { it.get("patrolStatus").asString != "2" }.forEach { end(it.get("id").asString) }
    }

    /**
     * Ends record [id] by calling its end address with the amount "0.00". runBlocking returns only
     * once the call has finished.
     */
    fun end(id: String) = runBlocking {
        service.finishRiverRecord(bearer, FinishRiverRecordRequestBody("0.00"), AddressConfig.baseUrl() + "/rs/xcwt/hzzPatrolRiverRecord/end/" + id)
    }

    /** Signs in as the inspector the way the login screen stores it. */
    fun signIn() = runBlocking {
        // The OAuth password grant against the server's token endpoint returns the token object
        // that the next two lines store.
        val token = service.login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")
        AddressConfig.saveTokenInfo(token)
        // The user is fetched with the fresh access token and stored next to the token.
        AddressConfig.saveUser(service.getUserByToken("Bearer " + token.access_token).data())
    }

    /** Starts MainActivity (signed in) and opens the inspection tab with [granted] location permissions. */
    fun openTab(vararg granted: String) {
        signIn()
        AppContext.getAppViewModel() // made on the main thread before tracking starts
        // Permissions are granted before the activity is built, so the tab's first permission
        // check already sees them.
        shadowOf(app).grantPermissions(*granted)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the startup messages and fragment transactions so MainFragment's view exists before
        // it is searched.
        idle()
        main().requireView().findViewById<BottomNavigationView>(R.id.btnNav).selectedItemId = R.id.menu_inspection
        idle()
    }

    /**
     * Advances the main looper's clock by [ms] and runs every message that falls due in that span.
     */
    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun navHost() = controller.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

    /**
     * The screen the nav host currently shows. It throws if no primary fragment is set.
     */
    fun top(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    /**
     * Matched by simple class name. first() throws NoSuchElementException if MainFragment is not
     * attached.
     */
    fun main(): Fragment = navHost().childFragmentManager.fragments.first { it.javaClass.simpleName == "MainFragment" }

    /**
     * The inspection tab is a child of MainFragment, not of the nav host, so it is found in
     * MainFragment's child manager.
     */
    fun insp() = main().childFragmentManager.fragments.first { it is InspectionFragment } as InspectionFragment

    /**
     * Looks the id up in the inspection tab's own view only.
     */
    fun view(id: Int): TextView = insp().requireView().findViewById(id)

    fun tap(id: Int) {
        // idle() afterwards lets the click's posted work and any started transaction run before
        // the test checks.
        view(id).performClick()
        idle()
    }

    /** Answers the tab's last permission request (fine and coarse location, or background) with [grant]. */
    fun answer(grant: Boolean, vararg asked: String) {
        // Delivers the answer straight to the tab's "permissions" fragment with request code 1.
        // The result array has one entry per asked permission, all granted or all denied. If that
        // fragment is absent, !! throws.
        insp().childFragmentManager.findFragmentByTag("permissions")!!
            .onRequestPermissionsResult(1, arrayOf(*asked), IntArray(asked.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        idle()
    }

    fun answerLocation(grant: Boolean) = answer(grant, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * The records the test server holds for the signed-in user; tearDown filters these by
     * patrolStatus.
     */
    fun records() = TestServer.server.patrolRecordsOf("inspector")

    /** The dialog shown last, once it shows. */
    fun shown(): Dialog {
        // Polls until the latest dialog exists and is showing, so the return below is never a
        // stale or hidden one.
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Reads the text of the TextView [id] inside [dialog].
     */
    fun dialogText(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** Starts a patrol of R001 as another device of the same user would. */
    fun startElsewhere() = signIn().let { runBlocking { service.insertRiverRecord(bearer, RiverRecordRequestBody("R001", "1", "2", "2")).data } }
}
