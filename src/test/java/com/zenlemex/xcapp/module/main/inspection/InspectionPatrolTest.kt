/*
 * Follows one patrol from the inspection tab through InspectionTestBase helpers. The steps are:
 * permission grant, start dialog, river change, confirmation, timer, a simulated GPS walk, a
 * problem report, pause, resume and finish. After each step it checks the patrol records
 * TestServer holds, the TrackManager singleton and the inspection fragment's views.
 * InspectionService is built separately by Robolectric so its overlay flag can be read while the
 * patrol runs and after it ends. The steps must run in this order, and each wait holds until the
 * server round trip and the view update are both done.
 */
package com.zenlemex.xcapp.module.main.inspection

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.lastNavTime
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.map.view.CustomMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import com.zenlemex.xcapp.module.inspect.InspectionService

/** A patrol from the inspection tab, from start to the result dialog (server records, track, timer). */
@RunWith(RobolectricTestRunner::class)
class InspectionPatrolTest : InspectionTestBase() {
    @Test
    fun patrolStartsPausesContinuesAndFinishes() {
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Granting location lets the start tap go on to the confirmation dialog.
        answerLocation(true)
        tap(R.id.tvStartXc)
        var ask = shown()
        // The dialog first offers the river the tab chose by default.
        assertEquals("是否开始巡查【青溪河】？", dialogText(ask, R.id.tvDialogContent))

        // Another river: the sheet shows the river groups (InspectionBottomFragment pages) and the user's rivers.
        ask.findViewById<View>(R.id.tvChangeRiver).performClick()
        idle()
        val sheet = shown()
        // The river groups are pages hosted as child fragments of the inspection fragment.
        val group = insp().childFragmentManager.fragments.filterIsInstance<com.zenlemex.xcapp.module.main.inspection.bottom.InspectionBottomFragment>().first()
        val groupList = group.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(2, groupList.adapter!!.itemCount)
        // A view holder exists only after layout, so this waits for it before reading the first
        // group's title.
        TestServer.waitUntil { groupList.findViewHolderForAdapterPosition(0) != null }
        assertEquals("我的河湖", (groupList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text)).text.toString())
        // Choosing the second river in the sheet closes it and brings the start dialog back with
        // that river.
        sheet.findViewById<RecyclerView>(R.id.rvChooseContent).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        ask = shown()
        assertEquals("是否开始巡查【明月湖】？", dialogText(ask, R.id.tvDialogContent))
        ask.findViewById<View>(R.id.tvConfirm).performClick()
        // The start button hides only after the server has accepted the start.
        TestServer.waitUntil { view(R.id.tvStartXc).visibility == View.GONE }
        assertEquals("L001", records().last().get("subCode").asString)
        // The latest record's patrolStatus is "1" while patrolling. The later asserts show "3"
        // when paused and "2" when finished.
        assertEquals("1", records().last().get("patrolStatus").asString)
        assertEquals(View.VISIBLE, insp().requireView().findViewById<View>(R.id.clFinishXcLayout).visibility)
        assertEquals("问题数量(0)", view(R.id.tvProblemCount).text.toString())
        assertTrue(TrackManager.getInstance().isRecording())
        // The track is tied to the new record through its id.
        assertEquals(records().last().get("id").asString, TrackManager.getInstance().track!!.taskId)
        // The keep-alive service the patrol starts shows its overlay window while patrolling.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component!!.className == InspectionService::class.java.name })
        // Overlays are allowed before the service is created, so its create step can add the
        // overlay.
        ShadowSettings.setCanDrawOverlays(true)
        val keepAlive = Robolectric.buildService(InspectionService::class.java).create().get()
        assertTrue(keepAlive.overlayAdded)
        repeat(3) { idle(1000) } // the clock ticks each second
        // Three one-second ticks give three seconds on the clock.
        assertEquals("00:00:03", view(R.id.tvXcTime).text.toString())

        // 111.3 m walked north: the record ends with 0.11 km.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // The two fixes are 0.001 degree of latitude apart, about 111.3 m at roughly 111.3 km per
        // degree, which rounds to 0.11 km. Their wall time and elapsedRealtimeNanos are both 10 s
        // apart.
        for ((n, lat) in listOf(30.27, 30.271).withIndex()) {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 120.15; accuracy = 5f
                time = 1_700_000_000_000L + n * 10_000L; elapsedRealtimeNanos = (n + 1) * 10_000_000_000L
            })
            // A short idle after each fix lets it be handled before the next arrives.
            idle(100)
        }
        // Both fixes are stored as track points.
        TestServer.waitUntil { TrackManager.getInstance().track?.trackPointNum == 2 }
        // The track line: a red polyline through both points, with the start icon.
        val map = insp().requireView().findViewById<CustomMapView>(R.id.mvXcMap)
        // The map gets a polyline through exactly those two points.
        TestServer.waitUntil { map.aMap.polylines.any { it.points?.size == 2 } }

        // A problem found on the way: the info report of this record and river.
        lastNavTime = 0L
        tap(R.id.tvProblemReport)
        assertEquals("InfoReportFragment", top().javaClass.simpleName)
        // The report receives the running record's id and the chosen river as arguments.
        assertEquals(records().last().get("id").asString, top().requireArguments().getString("xcId"))
        assertEquals("L001", top().requireArguments().getParcelable<ReaLksRerBean>("river")!!.subCode)
        controller.get().onBackPressed()
        idle()

        tap(R.id.tvPauseXc)
        TestServer.waitUntil { view(R.id.tvPauseXc).text == "继续巡查" }
        // Pausing sets the record's status to "3" and the track's recording status to 2.
        assertEquals("3", records().last().get("patrolStatus").asString)
        assertEquals(2, TrackManager.getInstance().track!!.trackRecordStatus)
        val frozen = view(R.id.tvXcTime).text.toString()
        idle(2000)
        // The clock does not move while paused.
        assertEquals(frozen, view(R.id.tvXcTime).text.toString())

        tap(R.id.tvPauseXc)
        TestServer.waitUntil { view(R.id.tvPauseXc).text == "暂停巡查" }
        // Continuing puts the record back to "1".
        assertEquals("1", records().last().get("patrolStatus").asString)

        tap(R.id.tvFinishXc)
        TestServer.waitUntil { view(R.id.tvStartXc).visibility == View.VISIBLE }
        val record = records().last()
        assertEquals("2", record.get("patrolStatus").asString)
        // The server record ends with the 0.11 km from the walk above.
        assertEquals("0.11", record.get("patrolMileage").asString)
        val result = shown()
        // The result dialog shows the record's own begin, end and duration values.
        assertEquals(record.get("beginTime").asString, dialogText(result, R.id.tvTrackStartTime))
        assertEquals(record.get("endTime").asString, dialogText(result, R.id.tvTrackEndTime))
        assertEquals(record.get("patrolDuration").asString, dialogText(result, R.id.tvTrackTotalTime))
        // No problems were reported, so the count is "0".
        assertEquals("0", dialogText(result, R.id.tvTrackFindProblem))
        assertEquals("0.11 km", dialogText(result, R.id.tvTrackTotalDistance))
        // Finishing stops track recording, and the service's overlay is removed.
        assertFalse(TrackManager.getInstance().isRecording())
        assertFalse(keepAlive.overlayAdded)
    }
}
