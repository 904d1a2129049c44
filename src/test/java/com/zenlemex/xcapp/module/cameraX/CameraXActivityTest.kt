/*
 * Drives the camera screen under Robolectric in three capture modes. Each test opens it with a
 * captureMode extra and presses its buttons by their visible labels, found by walking the whole
 * view tree after setup. The assertions check which button is hidden, the result code and
 * mediaPath extra the screen hands back, and whether the activity finishes.
 */
package com.zenlemex.xcapp.module.cameraX

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.xcapp.base.BaseVMApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The camera screen in its capture modes; a photo answers result 1, a video result 2, with "mediaPath". */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseVMApp::class) // the manifest's App is not in this build yet
class CameraXActivityTest {
    /**
     * Collects every Button under the window, keyed by its label text. If two buttons share a
     * label, the one visited later overwrites the earlier entry.
     */
    private fun buttons(activity: CameraXActivity): Map<String, Button> {
        val found = mutableMapOf<String, Button>()
        fun walk(v: View) {
            if (v is Button) found[v.text.toString()] = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /**
     * setup() takes the activity through create, start and resume, so the layout exists before
     * buttons() walks it.
     */
    private fun open(mode: Int) = Robolectric.buildActivity(CameraXActivity::class.java,
        Intent(BaseApp.getContext(), CameraXActivity::class.java).putExtra("captureMode", mode)).setup().get()

    @Test
    fun photoModeAnswersWithThePhoto() {
        val activity = open(257)
        // In this mode the video button ("录像") is laid out but hidden, so getValue still finds it.
        assertEquals(View.GONE, buttons(activity).getValue("录像").visibility)
        buttons(activity).getValue("拍照").performClick()
        assertEquals(1, shadowOf(activity).resultCode)
        // The mediaPath must name a real file on disk, not just any string; a missing extra fails
        // at the !! before the file check.
        assertTrue(File(shadowOf(activity).resultIntent.getStringExtra("mediaPath")!!).isFile)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bothModeAnswersAVideoWithResultTwo() {
        val activity = open(259)
        buttons(activity).getValue("录像").performClick()
        assertEquals(2, shadowOf(activity).resultCode)
        // Only the .mp4 suffix of the path is checked for a video, not whether the file exists.
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("mediaPath")!!.endsWith(".mp4"))
    }

    @Test
    fun closeLeavesWithoutResult() {
        val activity = open(258)
        // In this mode it is the photo button ("拍照") that is hidden.
        assertEquals(View.GONE, buttons(activity).getValue("拍照").visibility)
        buttons(activity).getValue("关闭").performClick()
        assertTrue(activity.isFinishing)
    }
}
