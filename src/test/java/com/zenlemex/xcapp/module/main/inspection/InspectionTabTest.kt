/*
 * Tests of the inspection tab built on InspectionTestBase. They cover a patrol started elsewhere
 * being restored, a saved info report that starts a patrol or attaches to the running one, refused
 * starts, and denied location or background-location permission. A last test covers how the
 * my-location marker moves. startElsewhere() and end() change records on TestServer outside the
 * tab, to stage a patrol already running or a start the server refuses. Most steps start
 * asynchronous work, so each is followed by idle() or a TestServer.waitUntil poll before
 * asserting.
 */
package com.zenlemex.xcapp.module.main.inspection

import android.Manifest
import android.os.Bundle
import android.widget.EditText
import app.click.lastNavTime
import app.common.AppContext
import com.amap.api.maps.model.LatLng
import com.zenlemex.xcapp.map.view.CustomMapView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.module.inforeport.InfoReportFragment
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.util.UUID
import android.view.View
import android.widget.TextView
import app.network.AddressConfig
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.location.TrackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A running patrol restored, refused starts, and the location permission flow. */
@RunWith(RobolectricTestRunner::class)
class InspectionTabTest : InspectionTestBase() {
    @Test
    fun runningPatrolIsRestoredWhenTheTabOpens() {
        // A patrol is already running on the server before the tab opens.
        startElsewhere()
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        answerLocation(true)
        // The tab picks up the running record and shows its patrolling controls instead of the
        // start button.
        TestServer.waitUntil { view(R.id.tvStartXc).visibility == View.GONE }
        assertEquals("暂停巡查", view(R.id.tvPauseXc).text.toString())
        assertEquals(records().last().get("id").asString, TrackManager.getInstance().track!!.taskId)
        // A record without a patrol status changes only the flags.
        insp().statusPending = true
        AppContext.getAppViewModel().patrolRiverRecord.value = RiverRecordResponse.RiverRecordBean(id = "no-status")
        // The pending flag is cleared, and the patrolling view stays as it was.
        assertFalse(insp().statusPending)
        assertEquals(View.GONE, view(R.id.tvStartXc).visibility)
    }

    /** A report saved with no patrol starts one; a report on the running patrol is stored with it. */
    @Test
    fun reportsAreStoredOnThePatrolRecord() {
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        answerLocation(true)
        // Goes straight from the main screen to the report form with userType "1" and a river.
        navHost().navController.navigate(R.id.action_mainFragment_to_infoReportFragment, Bundle().apply {
            putString("userType", "1")
            putParcelable("river", ReaLksRerBean("1", "R001", "青溪河", true))
        })
        idle()
        // With rbJbxc selected and no address, confirming is refused with a toast.
        report().requireView().findViewById<View>(R.id.rbJbxc).performClick()
        confirm()
        assertEquals("请选择巡查地点", ShadowToast.getTextOfLatestToast())
        report().requireView().findViewById<EditText>(R.id.etXcAddress).setText("青溪路12号")
        confirm()
        // Saving returns to the main screen and starts a patrol, so the start button is gone.
        TestServer.waitUntil { top() === main() && view(R.id.tvStartXc).visibility == View.GONE }
        val record = records().last()
        assertEquals("1", record.get("patrolStatus").asString)
        // The new record is patrolling, at the address typed into the form.
        assertEquals("青溪路12号", record.get("patrolAddr").asString)

        // The running patrol's report: another address and a picture.
        lastNavTime = 0L
        tap(R.id.tvProblemReport)
        // Opened on the running patrol, the form gets its record id and is prefilled with its
        // address.
        assertEquals(record.get("id").asString, report().requireArguments().getString("xcId"))
        assertEquals("青溪路12号", report().requireView().findViewById<EditText>(R.id.etXcAddress).text.toString())
        report().requireView().findViewById<EditText>(R.id.etXcAddress).setText("明月路8号")
        // A small file in the cache dir, whose path and length go into the LocalMedia below.
        val photo = File(app.cacheDir, "outfall.jpg").apply { writeText("outfall " + UUID.randomUUID()) }
        // The file is added before the camera slot is tapped. The tvPicture choice in the dialog
        // then picks it up, as the later file check shows.
        PictureSelector.picked.add(LocalMedia(photo.absolutePath, photo.length()))
        // Resets the base library's click debounce so the camera slot tap is not dropped.
        com.zenlemex.base_library.common.lastClickTime = 0L
        report().requireView().findViewById<View>(R.id.flCamera1).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPicture).performClick()
        idle()
        confirm()
        TestServer.waitUntil { top() === main() && view(R.id.tvStartXc).visibility == View.GONE }
        // Exactly one record is patrolling, and it is the original one. A report on a running
        // patrol starts no new patrol but updates that record's address.
        assertEquals(listOf(record.get("id").asString), records().filter { it.get("patrolStatus").asString == "1" }.map { it.get("id").asString })
        assertEquals("明月路8号", records().last().get("patrolAddr").asString)
        assertEquals("暂停巡查", view(R.id.tvPauseXc).text.toString())
        // Opened again, the form shows the stored file.
        lastNavTime = 0L
        tap(R.id.tvProblemReport)
        // Waits for the form to load the stored file, which it marks as already uploaded.
        TestServer.waitUntil { report().getFileBeanList().size == 1 }
        assertTrue(report().getFileBeanList()[0].isUploaded)
    }

    /**
     * The cast fails the test if the report form is not on top.
     */
    private fun report() = top() as InfoReportFragment

    private fun confirm() {
        // The confirm menu item goes straight to onOptionsItemSelected, so no toolbar click is
        // needed.
        report().onOptionsItemSelected(RoboMenuItem(R.id.confirm))
        idle()
    }

    @Test
    fun refusedStartsShowOneToast() {
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        answerLocation(true)
        // The toast count before the two refused starts.
        val toasts = ShadowToast.shownToastCount()
        // Each round ends the patrol that was started elsewhere, so the next round can stage the
        // same refusal.
        repeat(2) {
            tap(R.id.tvStartXc)
            // Meanwhile the same user starts a patrol elsewhere: the server refuses this one.
            val elsewhere = startElsewhere()
            shown().findViewById<View>(R.id.tvConfirm).performClick()
            // requestFailed is set once the refusal has arrived.
            TestServer.waitUntil { insp().requestFailed }
            end(elsewhere.id!!)
            idle()
        }
        // Two refusals add only one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, view(R.id.tvStartXc).visibility)
        // After the refusals, the start button is shown again and no track is recording.
        assertFalse(TrackManager.getInstance().isRecording())
    }

    @Test
    fun deniedLocationOffersToAskAgainOrTheSettings() {
        // No permissions are granted, so the tab has to ask for location.
        openTab()
        val patrols = records().size
        // With the rationale allowed, the first denial offers to ask again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        answerLocation(false)
        val asked = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("当前应用缺少【定位】权限，是否去开启？", (asked.findViewById<TextView>(android.R.id.message))!!.text.toString())
        asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Asked again; denied for good now: the positive button opens the app's settings page.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])
        // Now denied with no rationale, the same button opens the app's settings page instead.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        answerLocation(false)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // No patrol record was created during the permission flow.
        assertEquals(patrols, records().size)
    }

    @Test
    fun patrolWithoutBackgroundLocationOffersThePermissionSettings() {
        startElsewhere()
        // Fine and coarse location are granted, but background location is not.
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Turns the permission prompt on so the tab asks while patrolling.
        AddressConfig.setPermissionPrompt(true)
        answerLocation(true)
        // The restored patrol must be running before the background request is answered.
        TestServer.waitUntil { insp().isPatrolling }
        answer(false, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val asked = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("巡查中需要【始终允许】定位，以免轨迹中断，是否去设置？", asked.findViewById<TextView>(android.R.id.message)!!.text.toString())
        asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("PermissionSettingFragment", top().javaClass.simpleName)
        // The settings screen is opened with isShouldSuspend set, and the prompt flag is off
        // afterwards.
        assertTrue(top().requireArguments().getBoolean("isShouldSuspend"))
        assertFalse(AddressConfig.permissionPrompt())
    }

    /** While a track records, my location glides over a short move and goes at once to a far one. */
    @Test
    fun myLocationFollowsTheLatestFix() {
        AppContext.getAppViewModel() // made on the main thread before tracking starts
        // Only fine location is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        TrackManager.getInstance().startRecord("marker-1")
        TestServer.waitUntil { TrackManager.getInstance().track?.id != 0 } // the track row is stored
        // The marker of a fresh map view, outside any fragment.
        val marker = CustomMapView(app).myLocationMarker
        marker.refreshMarker(LatLng(30.0, 114.0), null)
        marker.refreshMarker(LatLng(30.0002, 114.0), null) // 22 m north: in five steps over a second
        // Just after a 0.0002 degree move, about 22 m, the marker is still short of the target, so
        // it is gliding.
        assertTrue(marker.gpsPoint!!.latitude < 30.0002)
        marker.refreshMarker(LatLng(30.02, 114.0), null) // 2.2 km north: at once, and the glide stops
        // Waits past the one-second glide. A glide still running could have moved the marker by
        // now, so exact equality shows the jump held.
        Thread.sleep(1200)
        assertEquals(30.02, marker.gpsPoint!!.latitude, 0.0)
    }
}
