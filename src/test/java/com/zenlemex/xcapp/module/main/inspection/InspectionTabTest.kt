package com.zenlemex.xcapp.module.main.inspection

import android.Manifest
import android.view.View
import android.widget.TextView
import app.network.AddressConfig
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

/** [Inspection] J23, J25: a running patrol restored, refused starts, and the location permission flow. */
@RunWith(RobolectricTestRunner::class)
class InspectionTabTest : InspectionTestBase() {
    @Test
    fun runningPatrolIsRestoredWhenTheTabOpens() {
        startElsewhere()
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        answerLocation(true)
        TestServer.waitUntil { view(R.id.tvStartXc).visibility == View.GONE }
        assertEquals("暂停巡查", view(R.id.tvPauseXc).text.toString())
        assertEquals(records().last().get("id").asString, TrackManager.getInstance().track!!.taskId)
    }

    @Test
    fun refusedStartsShowOneToast() {
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        answerLocation(true)
        val toasts = ShadowToast.shownToastCount()
        repeat(2) {
            tap(R.id.tvStartXc)
            // Meanwhile the same user starts a patrol elsewhere: the server refuses this one.
            val elsewhere = startElsewhere()
            shown().findViewById<View>(R.id.tvConfirm).performClick()
            TestServer.waitUntil { insp().requestFailed }
            end(elsewhere.id!!)
            idle()
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, view(R.id.tvStartXc).visibility)
        assertFalse(TrackManager.getInstance().isRecording())
    }

    @Test
    fun deniedLocationOffersToAskAgainOrTheSettings() {
        openTab()
        val patrols = records().size
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        answerLocation(false)
        val asked = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("当前应用缺少【定位】权限，是否去开启？", (asked.findViewById<TextView>(android.R.id.message))!!.text.toString())
        asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Asked again; denied for good now: the positive button opens the app's settings page.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        answerLocation(false)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertEquals(patrols, records().size)
    }

    @Test
    fun patrolWithoutBackgroundLocationOffersThePermissionSettings() {
        startElsewhere()
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AddressConfig.setPermissionPrompt(true)
        answerLocation(true)
        TestServer.waitUntil { insp().isPatrolling }
        answer(false, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val asked = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("巡查中需要【始终允许】定位，以免轨迹中断，是否去设置？", asked.findViewById<TextView>(android.R.id.message)!!.text.toString())
        asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("PermissionSettingFragment", top().javaClass.simpleName)
        assertTrue(top().requireArguments().getBoolean("isShouldSuspend"))
        assertFalse(AddressConfig.permissionPrompt())
    }
}
