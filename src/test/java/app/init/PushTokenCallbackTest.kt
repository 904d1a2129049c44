/*
 * Runs PushTokenCallback against TestServer. Before each test the user logs in, and the token and
 * user profile are stored in AddressConfig for the later calls. The tests check that a new push
 * token reaches the server and is stored, that a token equal to the stored one is not sent again,
 * and that a wrong password gets HTTP 400.
 */
package app.init

import android.os.Looper
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class PushTokenCallbackTest {
    private val server = TestServer.pointAppAtServer()
    private val api = RetrofitManager.getService(ApiService::class.java)

    @Before
    fun logIn() = runBlocking {
        val token = api.login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")
        AddressConfig.saveTokenInfo(token)
        AddressConfig.saveUser(api.getUser("Bearer ${token.access_token}").data)
    }

    @Test
    fun newPushTokenReachesServer() {
        PushTokenCallback().onSuccess("push-1", 0)
        TestServer.waitUntil { server.pushTokenOf("inspector") == "push-1" }
        assertEquals("push-1", AddressConfig.getPushToken())
    }

    @Test
    fun storedPushTokenIsNotSentAgain() {
        AddressConfig.store.encode("pushToken", "push-2")
        PushTokenCallback().onSuccess("push-2", 0)
        // When nothing is sent there is no event to wait for, so the main looper is drained for
        // about 300 ms (30 rounds of 10 ms) before the check.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNotEquals("push-2", server.pushTokenOf("inspector"))
    }

    @Test
    fun wrongPasswordIsRefusedByServer() {
        val refused = runCatching {
            runBlocking { api.login("inspector", "wrong", "app", "password", AddressConfig.baseUrl() + "/oauth/token") }
        }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())
    }
}
