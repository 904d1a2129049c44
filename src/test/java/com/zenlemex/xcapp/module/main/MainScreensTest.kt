/*
 * Exercises MainActivity's screens against the test server. start() signs a user in through the
 * API, stores the token and user as the login screen would, and launches the activity. Helpers
 * find the top fragment of the main nav host, the MainFragment and its Mine page. Most steps reset
 * the shared lastClickTime or sleep past the navigation debounce, then idle 0.6 s so layout and
 * navigation complete. Tests that change server state, such as a password, restore it at the end
 * for the other tests.
 */
package com.zenlemex.xcapp.module.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.AppContext
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.module.login.LoginActivity
import ext.main.app.common.startup.StartupState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The main screens from MainActivity against the stand-in server: the tabs, QR scans, Mine and personal
 * data, password change, settings, upgrade checks, tutorial and about.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The getter reads the controller on every use, so it is valid only after start() has assigned
     * it.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        TestServer.pointAppAtServer()
        // Marking the phone-state check done keeps MainActivity from starting the SDKs here.
        StartupState.phoneStateChecked = true // the SDK start is not under test here
    }

    /** Signs in at the server the way the login screen stores it, then starts MainActivity. */
    private fun start(username: String, password: String) {
        runBlocking {
            val service = RetrofitManager.getService(ApiService::class.java)
            // Gets a token by password grant from the server's token endpoint.
            val token = service.login(username, password, "app", "password", AddressConfig.baseUrl() + "/oauth/token")
            AddressConfig.saveTokenInfo(token)
            // The stored user is the one the server returns for that token.
            AddressConfig.saveUser(service.getUserByToken("Bearer " + token.access_token).data())
        }
        // Built only after the token and user are stored, so the activity starts signed in.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /** Runs the main looper for 0.6 s of frames (frames wait for the clock: layout, and so the pager's pages, come with them; a navigation within 0.5 s of the last one is dropped). */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private fun webView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The HTTP status that the server answers for [url]. */
    private fun served(url: String) = (java.net.URL(url).openConnection() as java.net.HttpURLConnection).responseCode

    /**
     * The fragment currently on top of the main navigation. The !! fails if none is primary.
     */
    private fun top(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Reads a TextView's text from the current top fragment.
     */
    private fun text(id: Int) = top().requireView().findViewById<TextView>(id).text.toString()

    // MainFragment is matched by its class name.
    private fun isMain(fragment: Fragment) = fragment.javaClass.name == "com.zenlemex.xcapp.module.main.MainFragment"

    /**
     * Finds MainFragment among the host's fragments, even while another screen sits on top; first
     * throws if it is absent.
     */
    private fun mainFragment(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.fragments.first { isMain(it) }

    @Test
    fun patrolUserGetsFourTabsAndOthersThree() {
        start("inspector", "123456")
        val nav = mainFragment().requireView().findViewById<BottomNavigationView>(R.id.btnNav)
        // A patrol user has four tabs. Mine is then page 3 of the pager; with three tabs it is
        // page 2.
        assertEquals(4, nav.menu.size())
        // The home tab loads its page from the server.
        assertEquals(200, served(shadowOf(webView(mainFragment().requireView())!!).lastLoadedUrl))
        // Selecting the Mine tab must move the pager to the Mine page.
        nav.selectedItemId = R.id.menu_mine
        idle()
        assertEquals(3, mainFragment().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome).currentItem)
        // Hiding the nav bar is driven by the shared view model flag.
        AppContext.getAppViewModel().isShowNavBar.value = false
        assertEquals(View.GONE, nav.visibility)
    }

    @Test
    fun otherUserGetsThreeTabs() {
        start("viewer", "abc12345")
        val nav = mainFragment().requireView().findViewById<BottomNavigationView>(R.id.btnNav)
        assertEquals(3, nav.menu.size())
        nav.selectedItemId = R.id.menu_mine
        idle()
        assertEquals(2, mainFragment().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome).currentItem)
    }

    /**
     * The Mine page is a child of MainFragment, found by type among the pager's fragments.
     */
    private fun mine(): Fragment = mainFragment().childFragmentManager.fragments.first { it is com.zenlemex.xcapp.module.main.mine.MineFragment }

    private fun tapInMine(id: Int) {
        mine().requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Mine's scan with the camera allowed; the scanner answers [scanned]. */
    private fun scan(scanned: String) {
        // Clearing the shared last click time keeps the click guard from dropping this tap.
        com.zenlemex.base_library.common.lastClickTime = 0L
        tapInMine(R.id.textView7)
        // The camera permission is requested through a fragment tagged "permissions" under Mine.
        val permissions = mine().childFragmentManager.findFragmentByTag("permissions")!!
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        // A result of 0 is PERMISSION_GRANTED, so the scanner is started for a result.
        permissions.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The scanner must be started with this request code.
        assertEquals(17, started.requestCode)
        // The scanner's answer is fed back as an OK result that carries the scanned text.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(ScanUtil.RESULT, HmsScan(scanned)))
        idle()
    }

    @Test
    fun scannedLoginCodeIsConfirmedAtTheServer() {
        start("inspector", "123456")
        // A login code is a JSON object whose validateUrl points at the server's confirm endpoint;
        // the random value names the login.
        val url = TestServer.server.baseUrl() + "/app/qrLogin/confirm?random=b7f3c2a1"
        scan("{\"validateUrl\":\"$url\"}")
        assertTrue(top() is com.zenlemex.xcapp.module.qrlogin.QRLoginFragment)
        top().requireView().findViewById<View>(R.id.tvQrLogin).performClick()
        TestServer.waitUntil { isMain(top()) }
        // The server records which user confirmed that login.
        assertEquals("inspector", TestServer.server.qrLoginUser("b7f3c2a1"))
    }

    @Test
    fun scannedPlainTextIsShown() {
        start("viewer", "abc12345")
        // Text that is neither a login code nor a link opens the plain text screen.
        scan("河段编号 HD-0231")
        assertTrue(top() is com.zenlemex.xcapp.module.simple.SimpleTextFragment)
        assertEquals("河段编号 HD-0231", text(R.id.tvContent))
        // Back returns to the main screen.
        activity.onBackPressed()
        idle()
        assertTrue(isMain(top()))
    }

    @Test
    fun mineShowsTheServersUser() {
        start("inspector", "123456")
        // A stale copy in the store is replaced by the server's user.
        val stale = AddressConfig.mmkv.decodeString("user")!!.replace("张巡河", "旧名字")
        AppContext.getAppViewModel().userBean.value = com.google.gson.Gson().fromJson(stale, com.zenlemex.xcapp.model.UserBean::class.java)
        idle()
        assertEquals("旧名字", mine().requireView().findViewById<TextView>(R.id.textView2).text.toString())
        (mine() as com.zenlemex.xcapp.module.main.mine.MineFragment).loadData()
        // loadData fetches the user from the server, which replaces the edited name.
        TestServer.waitUntil { mine().requireView().findViewById<TextView>(R.id.textView2).text.toString() == "张巡河" }
        assertEquals("市河长办", mine().requireView().findViewById<TextView>(R.id.textView4).text.toString())
    }

    private fun openModifyPwd() {
        // Opens personal data from Mine, then the password change from its profile row.
        com.zenlemex.base_library.common.lastClickTime = 0L
        tapInMine(R.id.rootLayout)
        assertTrue(top() is com.zenlemex.xcapp.module.personal.PersonalDataFragment)
        assertEquals("李观察", text(R.id.profileText))
        // A second navigation within the debounce window would be dropped.
        Thread.sleep(600) // the navigation debounce
        top().requireView().findViewById<View>(R.id.profileLayout).performClick()
        idle()
        assertTrue(top() is com.zenlemex.xcapp.module.modifypwd.ModifyPwdFragment)
    }

    private fun submitPasswords(original: String, new: String, again: String) {
        // Fills the three password fields and submits, with the click guard cleared first.
        com.zenlemex.base_library.common.lastClickTime = 0L
        top().requireView().findViewById<EditText>(R.id.etOriginalPwd).setText(original)
        top().requireView().findViewById<EditText>(R.id.etNewPwd).setText(new)
        top().requireView().findViewById<EditText>(R.id.etNewPwdSecond).setText(again)
        top().requireView().findViewById<View>(R.id.tvModifyPwdConfirm).performClick()
        idle()
    }

    @Test
    fun passwordChangeChecksRulesThenChangesAtTheServerAndSignsOut() {
        start("viewer", "abc12345")
        // Kept so the seeded password can be restored after the change signs the user out.
        val token = app.media.AuthSession.token!!
        openModifyPwd()
        // A new password equal to the original is rejected with the fourth password error.
        submitPasswords("abc12345", "abc12345", "abc12345")
        assertEquals(activity.getString(R.string.password_error_4), text(R.id.tvPwdErrorTip))
        submitPasswords("abc12345", "newpass1", "newpass1")
        // A valid change updates the server and returns to LoginActivity.
        TestServer.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals("newpass1", TestServer.server.passwordOf("viewer"))
        assertTrue(activity.isFinishing)
        // Signing out clears the stored token.
        assertEquals(null, AddressConfig.mmkv.decodeString("token"))
        // Back to the seed's password for the other tests.
        runBlocking {
            // The saved token is used again to change the password back to the seeded one.
            RetrofitManager.getService(app.network.UserService::class.java).changePwd("Bearer $token",
                com.zenlemex.xcapp.model.request.ChangePwdRequestBody("u1002", "newpass1", "abc12345"),
                AddressConfig.baseUrl() + "/rs/baseInfo/user/changePwd")
        }
    }

    @Test
    fun logoutFromPersonalDataOpensLogin() {
        start("viewer", "abc12345")
        com.zenlemex.base_library.common.lastClickTime = 0L
        // The row under this id in personal data opens a logout dialog.
        tapInMine(R.id.rootLayout)
        top().requireView().findViewById<View>(R.id.sexText).performClick()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvPositive).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Confirming logout clears the login flag and starts LoginActivity.
        assertEquals(false, AddressConfig.mmkv.decodeBool("login"))
    }

    @Test
    fun permissionSettingsOpensTheLocationSettingsPage() {
        val locations = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
        // Both providers are turned off before start, so location reads as off when the settings
        // screen opens.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false)
        start("viewer", "abc12345")
        com.zenlemex.base_library.common.lastClickTime = 0L
        tapInMine(R.id.textView5)
        assertTrue(top() is com.zenlemex.xcapp.module.setting.PermissionSettingFragment)
        // Location is off here, so its row offers the settings page.
        assertEquals(View.VISIBLE, top().requireView().findViewById<View>(R.id.tvPermGpsSetting).visibility)
        // Tapping the row starts the system location settings for a result.
        top().requireView().findViewById<View>(R.id.tvPermGpsSetting).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.action)
    }

    @Test
    fun upgradeCheckShowsTheNewVersionAndDownloadsIt() {
        start("viewer", "abc12345")
        com.zenlemex.base_library.common.lastClickTime = 0L
        // With the installed version older than the server's, the upgrade dialog appears.
        tapInMine(R.id.llUpgradeLayout)
        TestServer.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog.UpgradeDialog }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The dialog's content starts with the new version number.
        assertTrue(dialog.findViewById<TextView>(R.id.tvUpgradeContent).text.startsWith("1.6.0"))
        dialog.findViewById<View>(R.id.tvUpgrade).performClick()
        // Upgrading downloads the package into the activity's cache as qsh.apk; the test polls
        // until it has content.
        val apk = java.io.File(activity.cacheDir, "qsh.apk")
        TestServer.waitUntil { apk.length() > 0 }
        assertEquals("stand-in package of version 1.6.0", apk.readText())
    }

    @Test
    fun upgradeCheckWithoutANewVersionSaysSo() {
        start("viewer", "abc12345")
        // This build is already the server's latest version.
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode.let { assertEquals(1, it) }
        // Raising the installed versionCode from 1 to 2 makes the check find no newer version.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionCode = 2
        com.zenlemex.base_library.common.lastClickTime = 0L
        // Toasts are cleared so the wait sees only the toast from this check.
        ShadowToast.reset()
        tapInMine(R.id.llUpgradeLayout)
        TestServer.waitUntil { ShadowToast.getLatestToast() != null }
        // The toast uses a custom view, so its text is read from tv_message.
        assertEquals("无新版本", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun startCheckShowsTheNewVersionOnlyEightHoursAfterTheLastNotice() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The last notice is dated nine hours back, past the eight-hour window, so the start check
        // shows the dialog again.
        AddressConfig.markUpdateNotified(true)
        AddressConfig.mmkv.encode("upgradeNoticeTime", System.currentTimeMillis() - 9 * 3600_000L)
        start("viewer", "abc12345")
        TestServer.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog.UpgradeDialog }
        // Showing the notice clears the "update" flag.
        assertEquals(false, AddressConfig.mmkv.decodeBool("update"))
    }

    @Test
    fun scannedLinkOpensTheDetailPageAtItsHost() {
        start("viewer", "abc12345")
        val host = TestServer.server.baseUrl()
        // A scanned link opens the detail screen.
        scan("$host/rs/notice/view?id=7")
        assertTrue(top() is com.zenlemex.xcapp.module.details.DetailFragment)
        // The detail screen gets only the link's host as loadUrl, without the path or query.
        assertEquals(host, top().requireArguments().getString("loadUrl"))
    }

    @Test
    fun tutorialShowsItsText() {
        start("viewer", "abc12345")
        com.zenlemex.base_library.common.lastClickTime = 0L
        tapInMine(R.id.textView8)
        assertTrue(top() is com.zenlemex.xcapp.module.setting.TutorialFragment)
        // The tutorial text is the second child of the toolbar's parent.
        val shown = top().requireView().findViewById<android.view.ViewGroup>(R.id.toolbar).parent as android.view.ViewGroup
        assertEquals(activity.getString(R.string.tutorial_text), (shown.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aboutLinkOpensTheWebPageAndFourQuickLogoTapsOpenTheSettings() {
        start("viewer", "abc12345")
        com.zenlemex.base_library.common.lastClickTime = 0L
        tapInMine(R.id.textView1)
        assertTrue(top() is com.zenlemex.xcapp.module.setting.AboutFragment)
        // Sleeping 600 ms keeps the privacy tap past the navigation debounce.
        Thread.sleep(600) // the navigation debounce
        top().requireView().findViewById<View>(R.id.tvPrivacy).performClick()
        idle()
        assertTrue(top() is com.zenlemex.xcapp.module.web.WebFragment)
        assertEquals(com.zenlemex.xcapp.common.config.ApiConfig.privacyUrl, top().requireArguments().getString("loadUrl"))
        // The privacy page the WebView loads must be served with status 200.
        assertEquals(200, served(shadowOf(webView(top().requireView())!!).lastLoadedUrl))
        activity.onBackPressed()
        idle()
        // Waits past the debounce again before the user protocol link.
        Thread.sleep(600)
        top().requireView().findViewById<View>(R.id.tvUserProtocol).performClick()
        idle()
        assertEquals(200, served(shadowOf(webView(top().requireView())!!).lastLoadedUrl))
        activity.onBackPressed()
        idle()
        Thread.sleep(600)
        // Four quick taps on the logo open the hidden settings screen.
        repeat(4) { top().requireView().findViewById<View>(R.id.ivAboutLogo).performClick() }
        idle()
        assertTrue(top() is com.zenlemex.xcapp.module.setting.ConstantFragment)
    }
}
