/*
 * Exercises the monitoring that App starts, against TestServer's collector and update check. The
 * tests cover crash storage and later reporting, page and launch events, slow-frame queueing when
 * uploads fail, a forced-update dialog, and ANR detection. restart clears the started flag and the
 * activity tracker before App.onCreate, so each test sees the start code run again.
 */
package app.monitor

import android.app.Activity
import android.app.AlertDialog
import app.analytics.AnalyticsUtil
import app.lifecycle.DelayCalculator
import app.lifecycle.ActivityTracker
import app.fps.FpsMonitor
import app.http.HttpRequest
import app.upload.FlushTask
import app.upload.FrameQueue
import app.util.FrameStats
import com.pgyer.pgyersdk.pgyerenum.Features
import com.pgyer.pgyersdk.AnrError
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.security.Permission
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** The monitoring that App starts, against the stand-in server's collector and update check. */
@RunWith(RobolectricTestRunner::class)
class MonitoringTest {
    private val server = TestServer.pointAppAtServer()
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * The app's start code again, as a new process runs it (its monitoring start and activity tracker are new), with its
     * first activity created in the same turn of the main thread, before the start's update check can be answered.
     */
    private fun restart(): ActivityController<Activity> {
        SdkRegister.started = false
        ActivityTracker.instance = null
        val first = Robolectric.buildActivity(Activity::class.java)
        app.onCreate()
        return first.setup()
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
            // join waits until the handler has finished on that thread, so the crash file exists
            // before it is counted.
            thread { throw IllegalStateException("crash in a started app") }.join()
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(1, AnalyticsUtil.getCrashDir().list()!!.size)
        assertFalse(server.collected().any { "crash in a started app" in it })

        // The next start finds the stored crash, sends it, and then deletes the file.
        restart()
        TestServer.waitUntil { server.collected().any { "crash in a started app" in it } }
        assertEquals(0, AnalyticsUtil.getCrashDir().list()!!.size)
    }

    @Test
    fun pageEventsLaunchTimeAndAFlushReachTheServer() {
        val controller = restart()
        // The watchdog thread is found by its name among all live threads.
        assertTrue(Thread.getAllStackTraces().keys.any { it.name == "|ANR-WatchDog|" })
        // A page event goes out at once; the launch window's first focus queues the launch time.
        TestServer.waitUntil { server.collected().any { "\"type\":512" in it } }
        controller.get().window.callback.onWindowFocusChanged(true)
        // Pausing and stopping the only activity moves the app to the background, which queues
        // event 1026 for the manual flush.
        controller.pause().stop()
        FlushTask().run()
        TestServer.waitUntil { server.collected().any { "\"message\":1026" in it } }
        assertTrue(server.collected().any { "\"message\":1282" in it })
    }

    @Test
    fun slowFramesAreQueuedOnceAndAFailedBatchWaitsForTheNextFlush() {
        // The collector is unreachable from here on.
        System.setProperty(HttpRequest.SERVER_PROPERTY, "http://127.0.0.1:1")
        try {
            // A new queue and a reset frame buffer keep the counts below independent of earlier
            // tests.
            FrameQueue.instance = FrameQueue()
            FrameStats.index = 0
            FrameStats.bufferFull = false
            SdkConfig.featureFlags[Features.APP_PAGE_CATON.slot()] = 1
            // 32 frames 200 ms apart (5 fps, under the threshold of 10): the last two each queue a report.
            val monitor = FpsMonitor()
            // Frame times are in nanoseconds, so frame i arrives at i × 0.2 s and the 32nd at 6.4
            // s.
            for (i in 1..32) monitor.doFrame(i * 200_000_000L)
            SdkConfig.featureFlags[Features.APP_PAGE_CATON.slot()] = 0
            assertEquals(2, FrameQueue.instance.pendingFrames.size)
            assertEquals(FrameQueue.instance.pendingFrames, FrameQueue.instance.uploadedFrames)

            // The timer fires again before the failure of the first batch is heard.
            FlushTask().run()
            FlushTask().run()
            // The two overlapping flushes must leave exactly the two reports waiting in
            // pendingSync.
            TestServer.waitUntil { FrameQueue.instance.pendingSync.size == 2 }
        } finally {
            // Restores the collector address for later tests, even when an assertion above fails.
            System.setProperty(HttpRequest.SERVER_PROPERTY, server.baseUrl())
        }
    }

    @Test
    fun forcedUpdateShowsItsDialogOnEveryActivity() {
        // This build is at or below the server's forced version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        restart()
        TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The message is the server's version text, and the dialog cannot be cancelled.
        assertEquals("1.6.0", shadowOf(dialog).message.toString())
        assertFalse(shadowOf(dialog).isCancelable)

        // A newly created activity gets its own new dialog, which must be showing too.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() !== dialog)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun anrIsReportedOnceTheMainThreadIsBlockedFiveSeconds() {
        val anrs = CopyOnWriteArrayList<AnrError>()
        val watchDog = AnrWatchDog(1000)
        watchDog.listener = AnrWatchDog.AnrListener { anrs.add(it) }
        watchDog.interval = DelayCalculator()
        watchDog.start()
        // The main looper is paused and not idled: the watchdog's tick waits, as on a blocked main thread.
        Thread.sleep(3_000)
        assertTrue(anrs.isEmpty())
        val end = System.currentTimeMillis() + 10_000
        while (anrs.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
        watchDog.interrupt()
        // Only one report may arrive while the thread stays blocked, and its duration must reach
        // 5,000 ms.
        assertEquals(1, anrs.size)
        assertTrue(anrs[0].duration >= 5_000)
    }
}
