/*
 * Covers the four-disorders matter screen. Each test signs in, grants camera, audio and storage
 * permissions, and opens FourDisordersFragment through the app's own navigation action with a
 * serialized matter as "bean". Assertions count evidence tiles: tiles() lists the
 * CameraFrameLayout children of one evidence area, leaving out that area's add tile, which
 * addTileOf finds. New evidence comes in four ways: gallery picks queued in
 * PictureSelector.picked, a CameraXActivity result, file paths queued in
 * FileSelectorActivity.selection, or a fileList pushed into the view model. The tests then check
 * the tiles, the fragment's file lists, toasts and compressed outputs. NATIVE graphics mode lets
 * real bitmaps be drawn, JPEG-compressed and decoded.
 */
package com.zenlemex.xcapp.module.patrol

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import org.robolectric.shadows.ShadowEnvironment
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer.waitUntil
import com.zenlemex.xcapp.common.customview.CameraFrameLayout
import com.zenlemex.xcapp.common.customview.PlayImageView
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.ReportFileBean
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.module.cameraX.CameraXActivity
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment
import com.zlylib.fileselectorlib.ui.FileSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.util.Base64
import java.util.Random

/** The four-disorders matter with its stored files and new evidence. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FourDisordersTest {
    /**
     * Assigned in openMatter before every test.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: FourDisordersFragment

    @Before
    fun openMatter() {
        RecordScreens.signIn()
        shadowOf(BaseApp.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The matter the fragment reads from its "bean" argument. Its texts and id reappear in the
        // assertions of showsDetailsAndStoredFiles.
        val bean = HzzQSlMatterListModel("qsl-1001", "府河", "江岸区", "张三", "", "王五", "是", "否", "2024-05-01", null, "河岸堆放垃圾")
        // open returns the activity and the NavController; only the activity is kept, and the
        // shown fragment is read from it below.
        val opened = RecordScreens.open(R.id.action_mainFragment_to_fourDisordersFragment, Bundle().apply { putSerializable("bean", bean) })
        activity = opened.first
        fragment = RecordScreens.current(activity) as FourDisordersFragment
    }

    /**
     * Leaving out the area's add tile means size equals the number of evidence items. An area
     * missing from addTileOf gives null, and then nothing is left out.
     */
    private fun tiles(id: Int) = fragment.requireView().findViewById<ConstraintLayout>(id).let { cl ->
        (0 until cl.childCount).map { cl.getChildAt(it) }.filterIsInstance<CameraFrameLayout>().filter { it.id != addTileOf(id) }
    }

    /**
     * Each evidence area is paired with the add tile inside it; the file area has one add tile
     * only.
     */
    private fun addTileOf(area: Int) = mapOf(R.id.clEvidenceLayoutPic to R.id.flCameraPic, R.id.clEvidenceLayoutVideo to R.id.flCameraVideo,
        R.id.clEvidenceLayoutPic2 to R.id.flCameraPic2, R.id.clEvidenceLayoutVideo2 to R.id.flCameraVideo2,
        R.id.clEvidenceLayoutFile to R.id.flCameraFile)[area]

    /** A tap as a person makes it: well apart from the last one (taps within 500 ms are dropped). */
    private fun tap(view: android.view.View) {
        // This is real time, not looper time; the 500 ms window the tap must clear is measured
        // that way.
        Thread.sleep(550)
        view.performClick()
    }

    private fun chooseFromSheet(addTile: Int, choice: Int) {
        // Tapping an add tile opens the choice sheet, which becomes ShadowDialog's latest dialog.
        tap(fragment.requireView().findViewById<CameraFrameLayout>(addTile))
        // [choice] is a text view in the sheet, for example tvPicture for the gallery or tvCamera
        // for the camera.
        ShadowDialog.getLatestDialog().findViewById<TextView>(choice).performClick()
        // Runs the work the choice posted, such as starting an activity or handing over queued
        // picks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsDetailsAndStoredFiles() {
        val root = fragment.requireView()
        assertEquals("府河", root.findViewById<TextView>(R.id.tvText0).text.toString())
        assertEquals("无", root.findViewById<TextView>(R.id.tvText3).text.toString())
        assertEquals("河岸堆放垃圾", root.findViewById<TextView>(R.id.tvText9).text.toString())
        // The stored files arrive after the screen opens, so the test waits for one picture tile
        // and one video tile.
        waitUntil { tiles(R.id.clEvidenceLayoutPic).size == 1 && tiles(R.id.clEvidenceLayoutVideo).size == 1 }
        // A stored picture's tile carries its server path as the image's tag.
        assertEquals("/files/qsl-1001/river-bank.jpg", tiles(R.id.clEvidenceLayoutPic)[0].findViewById<PlayImageView>(R.id.ivCamera).tag)
        assertEquals(3, tiles(R.id.clEvidenceLayoutVideo)[0].findViewById<PlayImageView>(R.id.ivCamera).type)
        // A later list adds only its own files.
        val url = Base64.getEncoder().encodeToString("/files/qsl-1001/river-bank-2.jpg".toByteArray())
        // Pushing a second list adds tiles only for its own items: pictures go from 1 to 2 and
        // videos stay at 1.
        fragment.fourDisordersViewModel.fileList.value = listOf(UpFilesToDbBean("河岸垃圾2.jpg", "100", "0", "pic", url, ""))
        assertEquals(2, tiles(R.id.clEvidenceLayoutPic).size)
        assertEquals(1, tiles(R.id.clEvidenceLayoutVideo).size)
    }

    @Test
    fun galleryPhotoWithAnUppercaseSuffixIsAdded() {
        // The uppercase .JPG suffix must still count as a picture. At 2048 bytes the file is far
        // under the size limit.
        val photo = File(BaseApp.getContext().cacheDir, "IMG_0001.JPG").apply { writeBytes(ByteArray(2048)) }
        // Queued picks are what the gallery choice hands back to the fragment.
        PictureSelector.picked.add(LocalMedia(photo.absolutePath, photo.length()))
        chooseFromSheet(R.id.flCameraPic2, R.id.tvPicture)
        assertEquals(1, tiles(R.id.clEvidenceLayoutPic2).size)
        assertEquals(photo.absolutePath, fragment.fileBeanListImg[0].filePath)
        // The size-limit toast must not be the latest one.
        assertTrue(ShadowToast.getTextOfLatestToast() != "文件太大了，超过100M，请选择其他文件")
    }

    @Test
    fun cameraPhotoIsCompressedIntoARemovableTile() {
        // Gives the app an external media directory; the compressed photo must land in
        // externalMediaDirs[0].
        ShadowEnvironment.addExternalDir("media")
        chooseFromSheet(R.id.flCameraPic2, R.id.tvCamera)
        // The camera choice starts CameraXActivity for a result, which the test reads here instead
        // of running it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraXActivity::class.java.name, started.intent.component!!.className)
        assertEquals(259, started.intent.getIntExtra("captureMode", 0))
        // The camera answers with a large photo (result 1): it is compressed before it is shown.
        val photo = File(BaseApp.getContext().cacheDir, "photo.jpg")
        // The fixed seed gives the same picture on every run. Random colours on every fourth pixel
        // keep the 1600×1200 JPEG large enough that compression has something to remove.
        val random = Random(1)
        val bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        for (y in 0 until 1200 step 4) for (x in 0 until 1600 step 4) bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)))
        FileOutputStream(photo).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The "mediaPath" extra names the captured file, as CameraXActivity's own result does in
        // WebContainerTest.shoot.
        shadowOf(activity).receiveResult(started.intent, 1, Intent().putExtra("mediaPath", photo.absolutePath))
        waitUntil { tiles(R.id.clEvidenceLayoutPic2).size == 1 }
        val tile = tiles(R.id.clEvidenceLayoutPic2)[0]
        // A new photo tile tags its image with a ReportFileBean rather than a path string.
        val compressed = File((tile.findViewById<PlayImageView>(R.id.ivCamera).tag as ReportFileBean).filePath)
        // The output must be non-empty and strictly smaller than the source.
        assertTrue(compressed.length() in 1 until photo.length())
        assertEquals(activity.externalMediaDirs[0].absolutePath, compressed.parent)
        // The 1600-pixel-wide source comes back 800 wide, so it was scaled to half.
        assertEquals(800, compressed.inputStream().use { BitmapFactory.decodeStream(it) }.width)
        // The close icon removes both the tile and the entry in fileBeanListImg, as the next two
        // lines assert.
        tap(tile.findViewById<android.view.View>(R.id.ivCameraClose))
        assertEquals(0, tiles(R.id.clEvidenceLayoutPic2).size)
        assertEquals(0, fragment.fileBeanListImg.size)
    }

    @Test
    fun galleryVideoIsCompressedWithProgressAndOversizedFileRefused() {
        // The 300 000 bytes repeat the values 0 to 255, since toByte wraps.
        val video = File(BaseApp.getContext().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        PictureSelector.picked.add(LocalMedia(video.absolutePath, video.length()))
        // huge.mp4 is never written. Only its reported size of 200 MiB matters, which is over the
        // 100M limit named in the toast.
        PictureSelector.picked.add(LocalMedia(File(BaseApp.getContext().cacheDir, "huge.mp4").absolutePath, 200L * 1024 * 1024))
        chooseFromSheet(R.id.flCameraVideo2, R.id.tvPicture)
        waitUntil { tiles(R.id.clEvidenceLayoutVideo2).isNotEmpty() }
        val kept = File((tiles(R.id.clEvidenceLayoutVideo2)[0].findViewById<PlayImageView>(R.id.ivCamera).tag as ReportFileBean).filePath)
        // The kept video is the output copy with the "press_" prefix. Here it has the source's
        // exact length.
        assertEquals("press_clip.mp4", kept.name)
        assertEquals(video.length(), kept.length())
        // Only the small clip made a tile; the oversized pick was refused with the toast below.
        assertEquals(1, tiles(R.id.clEvidenceLayoutVideo2).size)
        assertEquals("文件太大了，超过100M，请选择其他文件", ShadowToast.getTextOfLatestToast())
        // The progress AlertDialog was shown while compressing and is no longer showing.
        assertTrue(ShadowDialog.getShownDialogs().any { it is AlertDialog && !it.isShowing })
    }

    @Test
    fun pickedFilesBecomeFileTiles() {
        // The file add tile skips the choice sheet and starts the file selector for a result
        // straight away.
        tap(fragment.requireView().findViewById<CameraFrameLayout>(R.id.flCameraFile))
        val started = shadowOf(activity).nextStartedActivityForResult
        val doc = File(BaseApp.getContext().cacheDir, "report.pdf").apply { writeText("%PDF-1.4") }
        // Paths queued here are what the selector returns once it is set up.
        FileSelectorActivity.selection.add(doc.absolutePath)
        val selector = Robolectric.buildActivity(FileSelectorActivity::class.java, started.intent).setup().get()
        // The selector's own result code and intent are fed back to the fragment's activity as its
        // answer.
        shadowOf(activity).receiveResult(started.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        // Lets the result handling post its tile before the counts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        assertEquals(1, tiles(R.id.clEvidenceLayoutFile).size)
        assertEquals(doc.absolutePath, fragment.fileBeanListOther[0].filePath)
    }
}
