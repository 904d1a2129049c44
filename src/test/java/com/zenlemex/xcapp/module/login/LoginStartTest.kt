/*
 * Covers the first start of LoginActivity, before any permission is granted. Without agreement the
 * protocol web page opens, with its JavaScript bridge, download listener and back handling. Once
 * the protocol is agreed, the start permissions dialog follows. The tests press the dialog's
 * buttons and feed the permission answer straight to the PermissionFragment. After each step they
 * idle one frame, because the paused looper holds posted work behind layout.
 */
package com.zenlemex.xcapp.module.login

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.network.AddressConfig
import app.permission.PermissionFragment
import com.zenlemex.hbhzz.R
import com.zenlemex.jsbridge.ProtocolJsBridge
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.common.config.ApiConfig
import ext.main.app.common.startup.StartupState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * First start: the protocol page, then the start permissions dialog (no permission granted yet).
 */
@RunWith(RobolectricTestRunner::class)
class LoginStartTest {
    /**
     * The order matters: answer() compares the requested permissions with this array as a list.
     */
    private val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Only an agreed start writes the flag. Otherwise the store keeps whatever the server setup
     * left, and the protocol page is expected.
     */
    private fun start(agreed: Boolean): LoginActivity {
        TestServer.pointAppAtServer()
        if (agreed) AddressConfig.mmkv.encode("isAgreeProtocol", true)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private fun webView(v: android.view.View): WebView? = v as? WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // a frame: the paused Choreographer holds messages behind a layout pass
    /**
     * The cast fails if the latest dialog is not an AlertDialog, so it is used only once a dialog
     * is expected.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }
    private fun loginFragment(activity: LoginActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.loginNavHost)!!.childFragmentManager.fragments.first() as LoginFragment
    private fun answer(activity: LoginActivity, granted: Boolean) {
        // The dialog's positive button must already have requested exactly these permissions.
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // The requester is a child of the LoginFragment, found by the "permissions" tag.
        val requester = loginFragment(activity).childFragmentManager.findFragmentByTag("permissions") as PermissionFragment
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result callback is invoked directly with the same answer for both permissions, as
        // the system would deliver it.
        requester.onRequestPermissionsResult(1, permissions, intArrayOf(result, result))
        idle()
    }

    @Test
    fun protocolAgreedReturnsToLoginAndAsksForPermissions() {
        val activity = start(agreed = false)
        // The protocol page must already hold a WebView, so the !! fails the test if none was
        // added.
        val web = webView(activity.window.decorView)!!
        assertEquals(ApiConfig.protocolUrl, shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("ProtocolJsBridge") as ProtocolJsBridge
        assertEquals(activity.getString(R.string.app_name), bridge.getAppName())
        // The app icon is handed to the page as a PNG data URI.
        assertTrue(bridge.getAppIcon().startsWith("data:image/png;base64,"))
        // The page's own call to the main page records the agreement and returns to login.
        bridge.toMainPage()
        TestServer.waitUntil { activity.window.decorView.findViewById<android.view.View>(R.id.tvLogin) != null }
        assertTrue(AddressConfig.mmkv.decodeBool("isAgreeProtocol"))
        TestServer.waitUntil { shadowOf(activity).lastRequestedPermission != null } // posted: runs after the returned page's layout pass
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun protocolPageBlobDownloadIsNotFetched() {
        val activity = start(agreed = false)
        val web = webView(activity.window.decorView)!!
        // A blob: URL is offered for download.
        shadowOf(web).downloadListener.onDownloadStart("blob:${ApiConfig.protocolUrl}/5f0c", "test", "", "application/pdf", 10)
        press(DialogInterface.BUTTON_POSITIVE)
        // After the user confirms, no request reaches DownloadManager.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun protocolBackStepsThroughHistoryThenLeaves() {
        val activity = start(agreed = false)
        val web = webView(activity.window.decorView)!!
        val protocol = activity.supportFragmentManager.findFragmentById(R.id.loginNavHost)!!.childFragmentManager.primaryNavigationFragment
        // Two history entries plus a finished page let the back button step the WebView back
        // first.
        shadowOf(web).pushEntryToHistory(ApiConfig.protocolUrl)
        shadowOf(web).pushEntryToHistory(ApiConfig.protocolUrl + "#/terms")
        shadowOf(web).webViewClient.onPageFinished(web, ApiConfig.protocolUrl + "#/terms")
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back press goes back in the page history, not out of the screen.
        assertEquals(1, shadowOf(web).goBackInvocations)
        // Drains the remaining history. The next press then leaves the protocol page.
        while (web.canGoBack()) activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Leaving the protocol page replaces the primary navigation fragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.loginNavHost)!!.childFragmentManager.primaryNavigationFragment !== protocol)
    }

    @Test
    fun exitInThePermissionDialogClosesTheApp() {
        val activity = start(agreed = true)
        // The negative button is labelled "退出" (exit), and pressing it finishes the activity.
        assertEquals("退出", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allowingThePermissionsStartsTheSdks() {
        val activity = start(agreed = true)
        press(DialogInterface.BUTTON_POSITIVE)
        answer(activity, granted = true)
        // Granting both permissions lets the start-up work run, which sets the phone-state flag.
        assertTrue(StartupState.phoneStateChecked)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun refusedForeverOpensTheAppSettings() {
        val activity = start(agreed = true)
        press(DialogInterface.BUTTON_POSITIVE)
        answer(activity, granted = false)
        // A denied answer shows a second dialog suggesting the permissions be turned on.
        assertEquals("为保障应用正常提供服务，建议请开启权限", dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        // Its positive button opens this app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
