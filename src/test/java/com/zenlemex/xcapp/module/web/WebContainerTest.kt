package com.zenlemex.xcapp.module.web

import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.common.AppContext
import app.media.AuthSession
import app.network.AddressConfig
import app.network2.ApiService
import app.network2.RetrofitManager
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
    /** Hosts the web fragment as the start of a graph that can open the detail page. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FragmentContainerView(this).apply { id = R.id.webView + 1 })
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.webView + 1, host).setPrimaryNavigationFragment(host).commitNow()
            val nav = host.navController
            val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
            val web = FragmentNavigator.Destination(fragments).apply { id = 1; className = WebFragment::class.java.name }
            val detail = FragmentNavigator.Destination(fragments).apply { id = 2; className = DetailFragment::class.java.name }
            web.putAction(R.id.action_mainFragment_to_detailFragment, NavAction(2))
            graph.addDestination(web)
            graph.addDestination(detail)
            graph.startDestination = 1
            nav.setGraph(graph, Bundle().apply { putString("loadUrl", "${AddressConfig.baseUrl()}/h5/index.html") })
        }
    }

    private val server = TestServer.pointAppAtServer()
    private lateinit var activity: HostActivity

    @Before
    fun logInAndOpen() = runBlocking {
        val api = RetrofitManager.getService(ApiService::class.java)
        val token = api.login("inspector", "123456", "app", "password", AddressConfig.loginAddress() + "/oauth/token")
        AddressConfig.saveTokenInfo(token)
        AppContext.getAppViewModel().tokenInfo.value = token
        AppContext.getAppViewModel().userBean.value = api.getUser("Bearer ${token.access_token}").data
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    private fun top() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    private fun web() = top() as WebFragment
    private fun page(): ShadowWebView = shadowOf(web().requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView)

    @Test
    fun pageReadsTokenAndUserInfo() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
        assertEquals(AuthSession.token, bridge.getToken())
        assertTrue(bridge.getUserInfo().contains("\"USER_NAME\":\"inspector\""))
    }

    @Test
    fun refreshTokenGoesThroughServer() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
        val old = AuthSession.token
        val fresh = bridge.refreshToken()
        assertNotEquals(old, fresh)
        assertEquals(fresh, AuthSession.token)
        TestServer.waitUntil { AppContext.getAppViewModel().tokenInfo.value?.access_token == fresh }
    }

    @Test
    fun newPageOpensDetailWithItsTitle() {
        val bridge = page().getJavascriptInterface("CommonJsBridge") as CommonJsBridge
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
        TestServer.waitUntil { page().lastEvaluatedJavascript?.contains("onUploadedFilesCallBack") == true }
        assertTrue(page().lastEvaluatedJavascript.contains(file.name))
        assertEquals(1, server.uploadCount())

        web().javaCallJS("marker")
        bridge.uploadFiles(Gson().toJson(listOf(file.absolutePath)))
        TestServer.waitUntil { web().tipDialog?.isShowing == true }
        assertEquals("javascript:marker()", page().lastEvaluatedJavascript)
        web().tipDialog!!.findViewById<TextView>(R.id.tvConfirm).performClick()
        TestServer.waitUntil { page().lastEvaluatedJavascript?.contains("onUploadedFilesCallBack") == true }
    }

    @Test
    fun backStepsThroughPageHistory() {
        val page = page()
        page.pushEntryToHistory("${AddressConfig.baseUrl()}/h5/index.html")
        page.pushEntryToHistory("${AddressConfig.baseUrl()}/h5/list.html")
        page.webViewClient.onPageFinished(web().requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView,
            "${AddressConfig.baseUrl()}/h5/list.html")
        assertEquals(false, AppContext.getAppViewModel().isHomePage.value)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, page.goBackInvocations)
    }

    @Test
    fun downloadStartsOnlyAfterConfirm() {
        val url = "${AddressConfig.baseUrl()}/files/report.pdf"
        page().downloadListener.onDownloadStart(url, "test", "attachment; filename=\"report.pdf\"", "application/pdf", 10)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(0, downloads.requestCount)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The button's message waits behind the pending layout pass, which runs at the next frame.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertEquals(1, downloads.requestCount)
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
