package app.monitor

import android.app.Activity
import android.app.AlertDialog
import app.analytics.AnalyticsUtil
import app.lifecycle.ActivityTracker
import app.upload.FlushTask
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.module.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.security.Permission
import kotlin.concurrent.thread

/** [Monitoring] J36-J37: the monitoring that App starts, against the stand-in server's collector and update check. */
@RunWith(RobolectricTestRunner::class)
class MonitoringTest {
    private val server = TestServer.pointAppAtServer()
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The app's start code again, as a new process runs it (its monitoring start and activity tracker are new). */
    private fun restart() {
        SdkRegister.started = false
        ActivityTracker.instance = null
        app.onCreate()
    }

    @Test
    fun crashIsWrittenThenReportedOnTheNextStart() {
        restart()
        // The crash handler ends the process with System.exit after its listeners: the test JVM stays.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            thread { throw IllegalStateException("crash in a started app") }.join()
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(1, AnalyticsUtil.getCrashDir().list()!!.size)
        assertFalse(server.collected().any { "crash in a started app" in it })

        restart()
        TestServer.waitUntil { server.collected().any { "crash in a started app" in it } }
        assertEquals(0, AnalyticsUtil.getCrashDir().list()!!.size)
    }

    @Test
    fun pageEventsLaunchTimeAndAFlushReachTheServer() {
        restart()
        assertTrue(Thread.getAllStackTraces().keys.any { it.name == "|ANR-WatchDog|" })
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // A page event goes out at once; the launch window's first focus queues the launch time.
        TestServer.waitUntil { server.collected().any { "\"type\":512" in it } }
        controller.get().window.callback.onWindowFocusChanged(true)
        controller.pause().stop()
        FlushTask().run()
        TestServer.waitUntil { server.collected().any { "\"message\":1026" in it } }
        assertTrue(server.collected().any { "\"message\":1282" in it })
    }

    @Test
    fun forcedUpdateShowsItsDialogOnEveryActivity() {
        // This build is at or below the server's forced version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val first = Robolectric.buildActivity(Activity::class.java)
        restart()
        first.setup()
        TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("1.6.0", shadowOf(dialog).message.toString())
        assertFalse(shadowOf(dialog).isCancelable)

        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() !== dialog)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
