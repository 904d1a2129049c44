/*
 * Exercises the login screens of LoginActivity against the test server. The server is pointed at
 * when the test instance is built. Before each test the protocol is marked agreed and the start
 * permissions are granted, so the activity opens straight on the login form. Helpers type into
 * fields and tap with a wait that clears the click debounce and idles one frame;
 * TestServer.waitUntil then polls for the asynchronous network result. Tests that change a
 * password put the seeded one back at the end, because the server is shared.
 */
package com.zenlemex.xcapp.module.login

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.common.config.ApiConfig
import com.zenlemex.xcapp.common.customview.VerificationView
import com.zenlemex.xcapp.model.request.CheckVerifyCodeRequestBody
import com.zenlemex.xcapp.model.request.RetrievePwdRequestBody
import com.zenlemex.xcapp.model.request.VerifyCodeRequestBody
import com.zenlemex.xcapp.module.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The login screens from LoginActivity against the stand-in server (protocol agreed, start
 * permissions granted).
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * Runs as a field initializer, so the app targets the server before start() builds the
     * activity.
     */
    private val server = TestServer.pointAppAtServer()
    private lateinit var activity: LoginActivity

    @Before
    fun start() {
        // With the protocol already agreed, the protocol page is skipped.
        AddressConfig.mmkv.encode("isAgreeProtocol", true)
        // Both start permissions are granted up front, so no permission dialog covers the login
        // form.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Looks up in the whole window, so views of whichever login page is currently shown are found.
     */
    private fun <T : View> view(id: Int): T = activity.window.decorView.findViewById(id)
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun tap(id: Int) {
        Thread.sleep(600) // past the click and navigation debounce
        view<View>(id).performClick()
        // Idling one 16 ms frame lets work that waits for a layout pass run after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // a frame, for what waits behind a layout pass
    }
    /**
     * Robolectric's nextStartedActivity removes the intent it returns. Polling with this helper
     * therefore sees each start once.
     */
    private fun mainStarted() = shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name
    private fun enterCode(code: String) {
        val boxes = view<VerificationView>(R.id.verificationView)
        // The verification view has one EditText per digit, so the code is set one character per
        // child box.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    fun passwordLoginStoresTokenAndUserAndOpensMain() {
        type(R.id.etUsername, "inspector")
        type(R.id.etPassword, "123456")
        tap(R.id.tvLogin)
        TestServer.waitUntil { mainStarted() }
        assertTrue(AddressConfig.mmkv.decodeBool("login"))
        assertEquals("inspector", AddressConfig.getUsername())
        // A password login must not leave the password in the store.
        assertEquals(null, AddressConfig.mmkv.decodeString("userPassword"))
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPasswordShowsTheErrorToastAndEnablesLoginAgain() {
        // Tapping with empty fields is caught locally with a toast before any request is made.
        tap(R.id.tvLogin)
        assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast())
        type(R.id.etUsername, "inspector")
        type(R.id.etPassword, "wrong1")
        tap(R.id.tvLogin)
        // The login button is enabled again only after the failed request returns, so the toast is
        // checked after this wait.
        TestServer.waitUntil { view<TextView>(R.id.tvLogin).isEnabled }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(!AddressConfig.mmkv.decodeBool("login"))
    }

    @Test
    fun phoneLoginWithTheIssuedCode() {
        tap(R.id.tvLoginPhone)
        tap(R.id.tvPhoneNumNext)
        // An empty phone number shows the first phone error under the field.
        assertEquals(activity.getString(R.string.phone_error_1), view<TextView>(R.id.tvPhoneErrorTip).text.toString())
        type(R.id.etPhoneNum, "13800000001")
        tap(R.id.tvPhoneNumNext)
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.verificationView) != null }
        // Picks a code that is surely wrong: "000000", unless that is the issued code, in which
        // case "111111".
        enterCode("000000".takeIf { it != server.lastSmsCode("13800000001") } ?: "111111")
        tap(R.id.tvVerifyCodeConfirm)
        TestServer.waitUntil { view<View>(R.id.tvCodeErrorTip).visibility == View.VISIBLE }
        // The server records the last issued code per phone, which the test enters as the right
        // one.
        enterCode(server.lastSmsCode("13800000001"))
        tap(R.id.tvVerifyCodeConfirm)
        TestServer.waitUntil { mainStarted() }
        assertEquals("inspector", AddressConfig.getUsername())
        assertTrue(AddressConfig.mmkv.decodeBool("login"))
    }

    @Test
    fun retrievePasswordInThreeStepsChangesItOnTheServer() {
        // The forgot-password flow runs in three steps: phone number, code, then the new password
        // entered twice.
        tap(R.id.tvForgetPwd)
        type(R.id.etPhoneNum, "13900000002")
        tap(R.id.tvPhoneNumNext)
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.verificationView) != null }
        enterCode(server.lastSmsCode("13900000002"))
        tap(R.id.tvVerifyCodeConfirm)
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.etNewPwd) != null }
        type(R.id.etNewPwd, "newpass1")
        type(R.id.etNewPwdEnsure, "newpass2")
        tap(R.id.tvNewPwdConfirm)
        // Two different new passwords show the third password error, and nothing is sent.
        assertEquals(activity.getString(R.string.password_error_3), view<TextView>(R.id.tvErrorTip).text.toString())
        type(R.id.etNewPwdEnsure, "newpass1")
        tap(R.id.tvNewPwdConfirm)
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.tvLogin) != null }
        // The phone number belongs to the "viewer" account, whose password the server now holds as
        // the new one.
        assertEquals("newpass1", server.passwordOf("viewer"))
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        // Back to the seed password, for the other tests that share the server.
        runBlocking {
            val api = RetrofitManager.getService(ApiService::class.java)
            // The reset follows the same three server calls, so the seeded password is back for
            // the other tests.
            api.sendVerifyCode(VerifyCodeRequestBody("13900000002"))
            val id = api.checkVerifyCode(CheckVerifyCodeRequestBody("13900000002", server.lastSmsCode("13900000002"))).data().id
            api.changePwd(RetrievePwdRequestBody(id, "abc12345"), AddressConfig.baseUrl() + "/app/userLoginCtrl/changePwd")
        }
    }

    @Test
    fun hiddenAddressSettingsSaveAndRecover() {
        // Four quick taps on the login icon open the hidden address settings.
        repeat(4) { view<View>(R.id.ivLoginIcon).performClick() }
        // Clicks post their work, so the looper is drained before the settings page is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.etBaseAddress) != null }
        assertEquals(server.baseUrl(), view<EditText>(R.id.etBaseAddress).text.toString())
        type(R.id.etBaseAddress, server.baseUrl() + "/v2")
        tap(R.id.tvConstantConfirm)
        // Confirming stores the edited base address, which AddressConfig.baseUrl() then returns.
        assertEquals(server.baseUrl() + "/v2", AddressConfig.baseUrl())
        // After a pause the first tap only restarts the count.
        repeat(5) { view<View>(R.id.ivLoginIcon).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.etBaseAddress) != null }
        // Recovering restores the configured base address, both in the store and in the field.
        tap(R.id.tvConstantRecover)
        assertEquals(ApiConfig.baseAddress, AddressConfig.baseUrl())
        assertEquals(ApiConfig.baseAddress, view<EditText>(R.id.etBaseAddress).text.toString())
    }

    @Test
    fun anAddressHostedElsewhereStaysAsTheBaseIsEdited() {
        repeat(4) { view<View>(R.id.ivLoginIcon).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.waitUntil { activity.window.decorView.findViewById<View>(R.id.etBaseAddress) != null }
        // The login address is set to another host first. Then the base is edited twice, and the
        // login field must keep its value.
        type(R.id.etLoginAddress, "http://auth.example:8443")
        type(R.id.etBaseAddress, server.baseUrl() + "/v")
        type(R.id.etBaseAddress, server.baseUrl() + "/v2")
        assertEquals("http://auth.example:8443", view<EditText>(R.id.etLoginAddress).text.toString())
    }
}
