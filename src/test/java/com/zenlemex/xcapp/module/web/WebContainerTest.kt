/*
 * Tests the web container through the page's side. HostActivity mounts the app's main graph in a
 * FragmentContainerView and navigates to WebFragment with the h5 index address. Before each test
 * the app signs in and fills the app view model's token and user, then waits until WebFragment is
 * the host's shown screen. Each test takes a JavaScript interface from the shadowed WebView by
 * name, calls it as the page would, and reads the reply from the WebView's last evaluated script
 * through answer(). Activities the bridges start (camera, file selector, settings, map routes) are
 * taken from the shadow activity or application, built where needed, and their results fed back
 * with receiveResult. The upload count, a private recorder field and the DownloadManager shadow
 * back the other checks.
 */
package com.zenlemex.xcapp.module.web

import android.app.DownloadManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.Button
import app.media.MediaRecorderHelper
import app.permission.PermissionFragment
import app.util.ext.toGcj02
import com.amap.api.maps.model.LatLng
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenlemex.jsbridge.MediaJsBridge
import com.zenlemex.jsbridge.XcrwJsBridge
import com.zenlemex.jsbridge.model.GuideLocationBean
import com.zenlemex.xcapp.model.MediaJsBean
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.module.cameraX.CameraXActivity
import com.zlylib.fileselectorlib.ui.FileSelectorActivity
import org.robolectric.shadows.ShadowEnvironment
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.common.AppContext
import app.media.AuthSession
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.google.gson.Gson
import com.zenlemex.hbhzz.R
import com.zenlemex.jsbridge.CommonJsBridge
import com.zenlemex.jsbridge.FileJsBridge
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.module.details.DetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration

/**
 * The web container as the page uses it: the bridges it calls, the answers through javaCallJS, back
 * through history, downloads. NEEDS THE JOINED MAPPER (fragment_web / fragment_detail bindings).
 */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    /** Hosts the app's main graph (its home a blank fragment) and opens the web screen through the app's action. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragments inflate with the app's
            // styles.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container's id is R.id.webView + 1, the id the replace below targets.
            setContentView(FragmentContainerView(this).apply { id = R.id.webView + 1 })
            val host = NavHostFragment()
            // commitNow attaches the host at once, so navController can be read on the next line.
            supportFragmentManager.beginTransaction().replace(R.id.webView + 1, host).setPrimaryNavigationFragment(host).commitNow()
            val nav = host.navController
            val graph = nav.navInflater.inflate(R.xml.main_navigation)
            (graph.findNode(R.id.mainFragment) as FragmentNavigator.Destination).className = Fragment::class.java.name
            nav.setGraph(graph, null)
            // "loadUrl" is the argument the web screen opens first. The navigation itself
            // completes on the looper, which is why @Before waits for it.
            nav.navigate(R.id.action_mainFragment_to_webFragment, Bundle().apply { putString("loadUrl", "${AddressConfig.baseUrl()}/h5/index.html") })
        }
    }

    /**
     * The running server is kept so tests can ask how many uploads reached it.
     */
    private val server = TestServer.pointAppAtServer()
    private lateinit var activity: HostActivity

    @Before
    fun logInAndOpen() = runBlocking {
        val api = RetrofitManager.getService(ApiService::class.java)
        // The token request goes to loginAddress() rather than baseUrl().
        val token = api.login("inspector", "123456", "app", "password", AddressConfig.loginAddress() + "/oauth/token")
        AddressConfig.saveTokenInfo(token)
        // The view model is filled as well as AddressConfig; refreshTokenGoesThroughServer later
        // waits on tokenInfo changing.
        AppContext.getAppViewModel().tokenInfo.value = token
        AppContext.getAppViewModel().userBean.value = api.getUser("Bearer ${token.access_token}").data
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Polls because the navigation to the web screen runs on the looper after setup.
        TestServer.waitUntil { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment is WebFragment }
    }

    private fun top() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    private fun web() = top() as WebFragment
    /**
     * The bridge's WebView wraps a platform WebView reachable through .view. Its Robolectric
     * shadow exposes the added interfaces, the last evaluated script, history and listeners.
     */
    private fun page(): ShadowWebView = shadowOf(web().requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView)

    @Test
    fun pageReadsTokenAndUserInfo() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
        assertEquals(AuthSession.token, bridge.getToken())
        // The user JSON the page reads must carry the signed-in name under USER_NAME.
        assertTrue(bridge.getUserInfo().contains("\"USER_NAME\":\"inspector\""))
    }

    @Test
    fun refreshTokenGoesThroughServer() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
        val old = AuthSession.token
        // refreshToken returns the new token directly. AuthSession already holds it, but the view
        // model is updated later, hence the wait.
        val fresh = bridge.refreshToken()
        assertNotEquals(old, fresh)
        assertEquals(fresh, AuthSession.token)
        TestServer.waitUntil { AppContext.getAppViewModel().tokenInfo.value?.access_token == fresh }
    }

    @Test
    fun newPageOpensDetailWithItsTitle() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
        // The page passes a JSON object with "url" and "title". The title becomes the detail
        // screen's toolbar title.
        bridge.navToNewWebPage(Gson().toJson(mapOf("url" to "${AddressConfig.baseUrl()}/h5/detail.html", "title" to "河道详情")))
        TestServer.waitUntil { top() is DetailFragment }
        val toolbar = top().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals("河道详情", toolbar.title)
        bridge.navToNewWebPage("{}")   // no url: stays
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // a frame: a navigation would land
        assertTrue(top() is DetailFragment)
    }

    @Test
    fun uploadAsksBeforeSendingADuplicate() {
        val bridge = page().getJavascriptInterface("FileJsBridge") as FileJsBridge
        val file = File(activity.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        bridge.uploadFiles(Gson().toJson(listOf(file.absolutePath)))
        // The upload completes on another thread, so the test waits for the callback script to be
        // evaluated.
        TestServer.waitUntil { page().lastEvaluatedJavascript?.contains("onUploadedFilesCallBack") == true }
        assertTrue(page().lastEvaluatedJavascript.contains(file.name))
        // Exactly one upload has reached the server at this point.
        assertEquals(1, server.uploadCount())

        // Sets a known last script, so the test can later see that nothing was evaluated while the
        // duplicate question was open.
        web().javaCallJS("marker")
        bridge.uploadFiles(Gson().toJson(listOf(file.absolutePath)))
        TestServer.waitUntil { web().tipDialog?.isShowing == true }
        // While the tip dialog shows, the last script is still "javascript:marker()", so the
        // repeat upload has not been answered.
        assertEquals("javascript:marker()", page().lastEvaluatedJavascript)
        // Confirming sends the duplicate, and the upload callback reaches the page again.
        web().tipDialog!!.findViewById<TextView>(R.id.tvConfirm).performClick()
        TestServer.waitUntil { page().lastEvaluatedJavascript?.contains("onUploadedFilesCallBack") == true }
    }

    @Test
    fun backStepsThroughPageHistory() {
        val page = page()
        // Two history entries give the page one earlier entry to go back to.
        page.pushEntryToHistory("${AddressConfig.baseUrl()}/h5/index.html")
        page.pushEntryToHistory("${AddressConfig.baseUrl()}/h5/list.html")
        page.webViewClient.onPageFinished(web().requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView,
            "${AddressConfig.baseUrl()}/h5/list.html")
        assertEquals(false, AppContext.getAppViewModel().isHomePage.value)
        // With an earlier entry, one back press goes back in the page instead of leaving the
        // screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        // At the first page the next press leaves the web screen.
        val view = web().requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView
        // Presses back until the shadow's history has no earlier entry.
        while (view.canGoBack()) activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        // The final press pops the web screen off the navigation stack.
        TestServer.waitUntil { top() !is WebFragment }
    }

    @Test
    fun detailBackStepsThroughHistoryThenLeaves() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
        bridge.navToNewWebPage(Gson().toJson(mapOf("url" to "${AddressConfig.baseUrl()}/h5/detail.html", "title" to "河道详情")))
        TestServer.waitUntil { top() is DetailFragment }
        val view = top().requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView
        // The history is pushed on the detail screen's own WebView, not the web screen's.
        shadowOf(view).pushEntryToHistory("${AddressConfig.baseUrl()}/h5/detail.html")
        shadowOf(view).pushEntryToHistory("${AddressConfig.baseUrl()}/h5/detail2.html")
        shadowOf(view).webViewClient.onPageFinished(view, "${AddressConfig.baseUrl()}/h5/detail2.html")
        activity.onBackPressedDispatcher.onBackPressed()
        // Back first steps through the detail page's history.
        assertEquals(1, shadowOf(view).goBackInvocations)
        while (view.canGoBack()) activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        // Once that history is used up, back returns to the web screen below.
        TestServer.waitUntil { top() is WebFragment }
    }

    @Test
    fun downloadStartsOnlyAfterConfirm() {
        val url = "${AddressConfig.baseUrl()}/files/report.pdf"
        // The arguments are url, user agent, content disposition, MIME type and length. The call
        // only opens a confirm dialog.
        page().downloadListener.onDownloadStart(url, "test", "attachment; filename=\"report.pdf\"", "application/pdf", 10)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Nothing is queued before the user confirms.
        assertEquals(0, downloads.requestCount)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The button's message waits behind the pending layout pass, which runs at the next frame.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertEquals(1, downloads.requestCount)
        // The queued request downloads the page's address unchanged.
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        // A blob: address that the page's script made is not handed to the download manager.
        page().downloadListener.onDownloadStart("blob:${AddressConfig.baseUrl()}/5f0c", "test", "", "application/pdf", 10)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // The count stays at 1: confirming the blob: download adds no request.
        assertEquals(1, downloads.requestCount)
    }

    /** The argument of the last javaCallJS to [method], as the page receives it. */
    private fun answer(method: String): String {
        // Waits until a script naming [method] is evaluated, then takes the text between the first
        // "('" and the last "')". For example, javascript:f('{"a":1}') gives {"a":1}.
        TestServer.waitUntil { page().lastEvaluatedJavascript?.contains(method) == true }
        return page().lastEvaluatedJavascript.substringAfter("('").substringBeforeLast("')")
    }

    private fun tap(camera: CameraXActivity, text: String) {
        // A depth-first search for a Button whose text equals [text] exactly; the first match in
        // child order wins.
        fun find(v: android.view.View): Button? = (v as? Button)?.takeIf { it.text == text }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Searches the camera window's whole view tree. !! throws if no such button exists.
        find(camera.window.decorView)!!.performClick()
    }

    /** The camera screen the bridge opened, run as the user shoots with [button]; its answer goes back to the web screen. */
    private fun shoot(mode: Int, button: String): String {
        // The bridge starts the camera asynchronously, so the test waits until a
        // started-for-result intent is queued.
        TestServer.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // The bridge's capture mode must be [mode].
        assertEquals(mode, started.intent.getIntExtra("captureMode", 0))
        // The camera activity is really built from the bridge's intent, so its buttons and result
        // are its own.
        val camera = Robolectric.buildActivity(CameraXActivity::class.java, started.intent).setup().get()
        tap(camera, button)
        // Feeds the camera's own result code and intent back to the host activity as its answer.
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // The captured file's path, which the reply to the page is compared with.
        return shadowOf(camera).resultIntent.getStringExtra("mediaPath")!!
    }

    @Test
    fun cameraAsksPermissionThenSendsPhotoAndCompressedVideo() {
        ShadowEnvironment.addExternalDir("media")
        val bridge = page().getJavascriptInterface("MediaJsBridge") as MediaJsBridge
        // Refused: the app's settings page opens, no camera.
        bridge.takePhoto("2")
        TestServer.waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        val requester = web().childFragmentManager.findFragmentByTag("permissions") as PermissionFragment
        // Answers the request with all permissions denied, through the web screen's "permissions"
        // fragment.
        requester.onRequestPermissionsResult(1, asked, IntArray(asked.size) { PackageManager.PERMISSION_DENIED })
        // A denial opens this app's details page in system settings.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
        // Drains every remaining started intent (the sequence stops at the first null) and checks
        // that none of them is the camera.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.component?.className == CameraXActivity::class.java.name })

        // Grants exactly the permissions that were asked for, so the second takePhoto goes
        // straight to the camera.
        shadowOf(activity.application).grantPermissions(*asked)
        bridge.takePhoto("2")
        val shot = shoot(257, "拍照")
        // The reply carries the page's index and the path in MediaJsBean form.
        val photo = Gson().fromJson(answer("window.MediaJsBridge.onCameraCallBack"), MediaJsBean::class.java)
        assertEquals("2", photo.index)
        assertEquals(shot, photo.path) // under 200 KB the compressor keeps the photo

        bridge.openCamera("5")
        val clip = File(shoot(259, "录像"))
        // The video reply is found by its index, not by a callback name.
        val video = Gson().fromJson(answer("\"index\":\"5\""), MediaJsBean::class.java)
        // The video sent to the page is the compressed copy with the "press_" prefix. Here it has
        // the clip's exact length.
        assertEquals("press_" + clip.name, File(video.path).name)
        assertEquals(clip.length(), File(video.path).length())
    }

    @Test
    fun audioRecordStartsStopsAndCancels() {
        ShadowEnvironment.addExternalDir("media")
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val bridge = page().getJavascriptInterface("MediaJsBridge") as MediaJsBridge
        // mediaRecorder is private, so it is read by reflection. It is non-null while recording
        // and null after stop or cancel.
        val recorder = MediaRecorderHelper::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }
        val helper = MediaRecorderHelper.getInstance(activity)
        bridge.startAudio("3")
        TestServer.waitUntil { recorder.get(helper) != null }
        // stopAudio replies directly with the JSON of the recorded clip.
        val clip = Gson().fromJson(bridge.stopAudio(), MediaJsBean::class.java)
        assertEquals("3", clip.index)
        // The clip lands in the first external media directory registered above and has the .aac
        // suffix.
        assertEquals(activity.externalMediaDirs[0].absolutePath, File(clip.path).parent)
        assertTrue(clip.path.endsWith(".aac"))
        assertEquals(null, recorder.get(helper))

        bridge.startAudio("4")
        TestServer.waitUntil { recorder.get(helper) != null }
        bridge.cancelAudio()
        // Cancelling releases the recorder just as stopping does.
        assertEquals(null, recorder.get(helper))
    }

    @Test
    fun patrolBridgeGivesPositionPatrolIdAndRoute() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val bridge = page().getJavascriptInterface("XcrwJsBridge") as XcrwJsBridge
        // The first fix reaches the page.
        bridge.getCurLatLng()
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        // The location request is made asynchronously; the fix is simulated only once a GPS
        // request is registered.
        TestServer.waitUntil { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.58; longitude = 114.27; accuracy = 5f; time = System.currentTimeMillis() })
        // The fix reaches the page as LatLng JSON with the coordinates unchanged.
        val here = Gson().fromJson(answer("window.XcrwJsBridge.onLatLngCallBack"), LatLng::class.java)
        assertEquals(30.58, here.latitude, 0.0)
        assertEquals(114.27, here.longitude, 0.0)

        // No patrol yet; a started one is the page's after the refresh.
        assertEquals("", bridge.getCurXcId())
        // The patrol is started on the server directly. The bridge's id changes only after
        // refreshXcwtCount reloads it.
        val started = runBlocking {
            RetrofitManager.getService(ApiService::class.java).insertRiverRecord("Bearer ${AuthSession.token}", RiverRecordRequestBody("R001", "1"))
        }.data!!
        bridge.refreshXcwtCount()
        TestServer.waitUntil { bridge.getCurXcId() == started.id }
        // The reloaded record reports a matter count of "0".
        assertEquals("0", AppContext.getAppViewModel().patrolRiverRecord.value!!.matterSum)

        // No map app installed: the web route, in GCJ-02.
        bridge.navToGuideMap(Gson().toJson(GuideLocationBean(30.58, 114.27, "府河")))
        // The route is started as a plain activity on the application, not for a result.
        TestServer.waitUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        val route = shadowOf(activity.application).nextStartedActivity
        // The expected web route uses GCJ-02 coordinates, longitude first, each formatted by %f to
        // six decimals.
        val gcj = LatLng(30.58, 114.27).toGcj02()
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertTrue(route.dataString!!.startsWith(String.format("http://uri.amap.com/navigation?to=%f,%f,府河", gcj.longitude, gcj.latitude)))

        // An installed map app gets the page's own coordinates; Amap before Baidu.
        fun routeWith(vararg apps: String): String {
            // Installed packages stay for the rest of the test. The second call therefore has both
            // Baidu and Amap installed, and Amap is chosen.
            apps.forEach { app -> shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = app }) }
            bridge.navToGuideMap(Gson().toJson(GuideLocationBean(30.58, 114.27, "府河")))
            TestServer.waitUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
            return shadowOf(activity.application).nextStartedActivity.dataString!!
        }
        // With only Baidu installed, the route goes to its app with the page's coordinates
        // unconverted.
        assertTrue(routeWith("com.baidu.BaiduMap").startsWith("baidumap://map/direction?destination=latlng:30.580000,114.270000|name:府河"))
        assertTrue(routeWith("com.autonavi.minimap").startsWith("amapuri://route/plan/?dlat=30.580000&dlon=114.270000&dname=府河"))
    }

    @Test
    fun pageDeletesItsMediaButNotTheAppsPrivateFiles() {
        val bridge = page().getJavascriptInterface("FileJsBridge") as FileJsBridge
        val shot = File(activity.cacheDir, "shot.jpg").apply { writeBytes(ByteArray(16)) }
        val notes = File(activity.filesDir, "notes.txt").apply { writeText("kept") }
        // The bridge replies with the strings "true" or "false": the cache file is deleted, and
        // the file in filesDir is refused and kept.
        assertEquals("true", bridge.deleteFile(shot.absolutePath))
        assertEquals("false", bridge.deleteFile(notes.absolutePath))
        assertTrue(!shot.exists() && notes.exists())
    }

    @Test
    fun selectedFilesAndPicturesReachThePage() {
        val bridge = page().getJavascriptInterface("FileJsBridge") as FileJsBridge
        val doc = File(activity.cacheDir, "report.pdf").apply { writeText("%PDF-1.4") }
        val pic = File(activity.cacheDir, "river.jpg").apply { writeBytes(ByteArray(1024)) }
        // Opens the file selector from the bridge, runs it on its current selection and feeds its
        // result back.
        fun pickFiles() {
            bridge.selectFiles()
            TestServer.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult
            val selector = Robolectric.buildActivity(FileSelectorActivity::class.java, started.intent).setup().get()
            shadowOf(activity).receiveResult(started.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        }
        // Nothing selected: the page hears nothing.
        pickFiles()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // An empty selection evaluates no script at all.
        assertEquals(null, page().lastEvaluatedJavascript)
        FileSelectorActivity.selection.add(doc.absolutePath)
        pickFiles()
        // The reply is the JSON list of the selected paths.
        assertEquals(Gson().toJson(listOf(doc.absolutePath)), answer("window.FileJsBridge.onSelectedFilesCallBack"))

        bridge.selectPictures("1", 3)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // With nothing picked, the last script is still the earlier file callback; no picture
        // reply was sent.
        assertTrue(page().lastEvaluatedJavascript.contains("onSelectedFilesCallBack"))
        PictureSelector.picked.add(LocalMedia(pic.absolutePath))
        // Once a pick is queued, the same call replies with its path.
        bridge.selectPictures("1", 3)
        assertEquals(Gson().toJson(listOf(pic.absolutePath)), answer("window.FileJsBridge.onSelectedPicturesCallBack"))
    }
}
