/*
 * Runs the patrol info report end to end against the test server. Before each test it signs in,
 * records how many patrol records the user has, fixes a current location and opens the report
 * screen for one river. The tests fill the form the way a person would: they pick the evidence
 * file through the gallery dialog and add a companion. After confirming they poll the server's
 * records and stored files. After each test, endPatrol finishes every patrol still running, so the
 * next test can start a new one.
 */
package com.zenlemex.xcapp.module.inforeport

import android.location.Location
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.AppContext
import app.location.LocationManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenlemex.base_library.base.BaseApp
import app.media.AuthSession
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.FileListRequestBody
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody
import kotlinx.coroutines.runBlocking
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.TestServer.waitUntil
import com.zenlemex.xcapp.common.customview.CameraFrameLayout
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.module.inforeport.entourage.EntourageFragment
import com.zenlemex.xcapp.module.patrol.RecordScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID

/** The patrol info report saved with a companion and an uploaded file. */
@RunWith(RobolectricTestRunner::class)
class InfoReportTest {
    private lateinit var activity: AppCompatActivity
    /**
     * The random UUID gives each test instance's file new content. Only a second report within the
     * same test, as in duplicateFileAsksBeforeSaving, then meets an already stored copy.
     */
    private val evidence = File(BaseApp.getContext().cacheDir, "bank.jpg").apply { writeText("photo of the river bank " + UUID.randomUUID()) }
    private var recordsBefore = 0

    @Before
    fun openReport() {
        RecordScreens.signIn()
        // Taken before the screen opens, so each test can wait for exactly one or two new records
        // by comparing against this count.
        recordsBefore = records().size
        // The report screen reads its position from LocationManager, so the address field can be
        // geocoded without a real location fix.
        LocationManager.getInstance().curLocation = Location("gps").apply {
            latitude = 30.5929
            longitude = 114.3056
        }
        activity = RecordScreens.open(R.id.action_mainFragment_to_infoReportFragment, Bundle().apply {
            putString("userType", "2")
            putParcelable("river", ReaLksRerBean("1", "R001", "青溪河", true))
        }).first
    }

    /**
     * Returns the server's JSON records for the signed-in user. The tests use last() as the
     * newest, and read fields such as patrolStatus and id by name.
     */
    private fun records() = TestServer.server.patrolRecordsOf("inspector")

    /** Ends the patrol that a saved report started (the server keeps one running patrol a user). */
    @After
    fun endPatrol() = records().filter { it.get("patrolStatus").asString == "1" }.forEach {
        // Each running patrol is ended with a blocking call to the end endpoint for its id,
        // sending "0.00" in the finish body.
        runBlocking {
            RetrofitManager.getService(ApiService::class.java).finishRiverRecord("Bearer " + AuthSession.token,
                FinishRiverRecordRequestBody("0.00"), AddressConfig.baseUrl() + "/rs/xcwt/hzzPatrolRiverRecord/end/" + it.get("id").asString)
        }
    }

    /**
     * The fragment now shown by the navigation. It changes when the companion screen opens and
     * closes, so callers look it up anew rather than caching it.
     */
    private fun screen() = RecordScreens.current(activity)
    private fun view(id: Int) = screen().requireView().findViewById<android.view.View>(id)

    /** Local patrol at the geocoded address, the evidence picked from the gallery. */
    private fun fillIn() {
        // Keeps clicking the local patrol option until the address field is filled. The address
        // arrives asynchronously, so a single click and check could run too early.
        waitUntil {
            view(R.id.rbJbxc).performClick()
            (view(R.id.etXcAddress) as EditText).text.isNotEmpty()
        }
        // Queues the evidence so the gallery pick returns it. pngIsStoredAsAPicture queues its own
        // file first, so both are returned there.
        PictureSelector.picked.add(LocalMedia(evidence.absolutePath, evidence.length()))
        tap(R.id.flCamera1)
        // Chooses the picture option in the dialog that the camera frame opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPicture).performClick()
        RecordScreens.waitFrames()
    }

    /** A tap as a person makes it: well apart from the last one (taps within 500 ms are dropped). */
    private fun tap(id: Int) {
        // Sleeping 550 ms keeps each tap past the 500 ms window measured from the previous one.
        Thread.sleep(550)
        view(id).performClick()
        RecordScreens.waitFrames()
    }

    private fun confirm() {
        // Saving goes through the options menu, as the toolbar's confirm item would.
        screen().onOptionsItemSelected(RoboMenuItem(R.id.confirm))
    }

    @Test
    fun savesRecordWithCompanionAndUploadedFile() {
        fillIn()
        assertEquals("湖北省武汉市江岸区沿江大道188号", (view(R.id.etXcAddress) as EditText).text.toString())
        tap(R.id.ivAddPerson)
        assertTrue(screen() is EntourageFragment)
        (view(R.id.etEntourageName) as EditText).setText("王五,李四")
        tap(R.id.tvEntourageSave)
        // A name holding a comma is rejected with a toast, and the screen stays on the companion
        // form.
        assertEquals("姓名不能包含逗号或空格", ShadowToast.getTextOfLatestToast())
        (view(R.id.etEntourageName) as EditText).setText("王五")
        (view(R.id.etEntourageDept) as EditText).setText("水务局")
        tap(R.id.tvEntourageSave)
        // A valid save returns to the report, which now lists one companion.
        assertTrue(screen() is InfoReportFragment)
        assertEquals(1, (view(R.id.rvPersons) as RecyclerView).adapter!!.itemCount)

        confirm()
        // Saving is asynchronous, so the test polls the server until exactly one new record
        // appears.
        waitUntil { records().size == recordsBefore + 1 }
        val record = records().last()
        // The companion is stored as department, a space, then name.
        assertEquals("水务局 王五", record.get("majorEntourage").asString)
        assertEquals("2", record.get("patrolMode").asString)
        assertEquals("1", record.get("patrolRmks").asString)
        // The shared view model is filled after the save returns, so it is polled too.
        waitUntil { AppContext.getAppViewModel().patrolRiverRecord.value != null }
        val saved = AppContext.getAppViewModel().patrolRiverRecord.value!!
        assertEquals("青溪河", saved.subName)
        assertEquals("1", saved.patrolStatus)
    }

    private fun storedFiles(id: String) = runBlocking {
        // Lists the files the server holds for a record id, using the signed-in token.
        RetrofitManager.getService(ApiService::class.java).getFiles("Bearer " + AuthSession.token, FileListRequestBody(id)).data.list
    }

    @Test
    fun pngIsStoredAsAPicture() {
        // Queued before fillIn adds the jpg, so the report carries two files.
        val png = File(BaseApp.getContext().cacheDir, "gauge.png").apply { writeText("water gauge " + UUID.randomUUID()) }
        PictureSelector.picked.add(LocalMedia(png.absolutePath, png.length()))
        fillIn()
        confirm()
        waitUntil { records().size == recordsBefore + 1 }
        val id = records().last().get("id").asString
        // The png must be stored with the same type as the jpg, compared as a name-to-type map so
        // order does not matter.
        assertEquals(mapOf("gauge.png" to "0", "bank.jpg" to "0"), storedFiles(id).associate { it.name to it.type })
    }

    @Test
    fun aDeletedStoredFileWithAnEncodedPathLeavesTheRecord() {
        // A running report whose stored files came with one path Base64-encoded.
        val gauge = "${AddressConfig.baseUrl()}/files/f1/gauge.jpg"
        // The record's first file carries its URL Base64-encoded and the second carries it plain.
        // The screen has to handle both when it lists the stored files.
        val files = listOf(
            UpFilesToDbBean("gauge.jpg", "12", "0", "pic", java.util.Base64.getEncoder().encodeToString(gauge.toByteArray()), "m1"),
            UpFilesToDbBean("bank.jpg", "12", "0", "pic", "${AddressConfig.baseUrl()}/files/f2/bank.jpg", "m2"))
        val record = runBlocking {
            RetrofitManager.getService(ApiService::class.java).insertRiverRecord("Bearer " + AuthSession.token,
                RiverRecordRequestBody("R001", "1", "1", "2", "沿江大道", patrolRmks = "1", files = files))
        }.data!!
        // Setting the running record in the view model and passing its id as xcId opens the report
        // on that existing record rather than a new one.
        AppContext.getAppViewModel().patrolRiverRecord.value = record
        activity = RecordScreens.open(R.id.action_mainFragment_to_infoReportFragment, Bundle().apply {
            putString("xcId", record.id)
            putString("userType", "2")
            putParcelable("river", ReaLksRerBean("1", "R001", "青溪河", true))
        }).first
        // Waits until both stored files appear as camera frames before removing one.
        waitUntil { (screen() as InfoReportFragment).getCameraList().size == 2 }
        // Keeps the close tap clear of the 500 ms tap window.
        Thread.sleep(550)
        (screen() as InfoReportFragment).getCameraList()[0].findViewById<android.view.View>(R.id.ivCameraClose).performClick()
        RecordScreens.waitFrames()
        confirm()
        // Confirming must delete the removed file at the server, so the test polls until only one
        // remains.
        waitUntil { storedFiles(record.id!!).size == 1 }
        assertEquals("bank.jpg", storedFiles(record.id!!).single().name)
    }

    @Test
    fun duplicateFileAsksBeforeSaving() {
        fillIn()
        confirm()
        waitUntil { records().size == recordsBefore + 1 }
        // Ends the first patrol so the second report can start a new one.
        endPatrol()
        // A second report with the same file: its MD5 is already stored with the first record.
        activity = RecordScreens.open(R.id.action_mainFragment_to_infoReportFragment, Bundle().apply {
            putString("userType", "2")
            putParcelable("river", ReaLksRerBean("1", "R001", "青溪河", true))
        }).first
        fillIn()
        confirm()
        // The second save finds the file's MD5 already stored and asks first. The test waits for
        // the dialog text that starts "检测到与历史文件重复".
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDialogContent)?.text?.startsWith("检测到与历史文件重复") == true }
        // While the dialog is open, nothing has been saved yet.
        assertEquals(recordsBefore + 1, records().size)
        // Confirming the dialog saves anyway, giving the second new record.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        waitUntil { records().size == recordsBefore + 2 }
    }
}
