/*
 * Starts a loopback HttpServer on a free port that records chosen request headers for every
 * request and answers with the status held in status and the body {"code":"0"}. Each test builds a
 * request for /location/v1/test with request id req-1 and CP name cp-1, and sends it through
 * HttpExecutor. It then checks the recorded headers and a signature recomputed from the TssSigner
 * credential. For repeated 401 answers it also checks how often the request was sent.
 */
package location.auth.intercept

import android.content.Context
import android.util.Base64
import app.http.HttpClient
import app.http.HttpExecutor
import app.location.lite.common.base.token.AuthManager
import app.location.lite.common.base.token.AuthToken
import app.location.lite.common.base.util.sign.TssSigner
import app.location.util.SignMessageReq
import app.network.AddressConfig
import com.huawei.location.lite.common.http.exception.OnFailureException
import com.sun.net.httpserver.HttpServer
import location.auth.request.Credential
import location.auth.request.JsonBody
import location.auth.request.HttpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorsTest {
    /**
     * One map per request received, from header name to its first value, or null when the header
     * is absent.
     */
    private val seen = mutableListOf<Map<String, String?>>()
    private var status = 200
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            seen += listOf("authorization", "token", "expireTime", "X-Request-ID", "X-CP-Info", "Content-Type")
                .associateWith { ex.requestHeaders.getFirst(it) }
            val body = "{\"code\":\"0\"}".toByteArray()
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${http.address.port}"

    @After
    fun stop() = http.stop(0)

    private fun request(): HttpRequest {
        val builder = HttpRequest.Builder("/location/v1/test")
        builder.credential = Credential("req-1").apply { name = "cp-1" }
        builder.setBody(JsonBody(JsonBody.RequestOptions()))
        return builder.build()
    }

    private val signer = TssSigner.getInstance()

    private fun storedCredential(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("location_credential", Context.MODE_PRIVATE).getString("location_credential", null)

    @Test
    fun signedRequestCarriesTokenAndSignature() {
        // No base address given: the route service answers with the stored server address.
        AddressConfig.mmkv.encode("baseAddress", base)
        AuthManager.getInstance().token = AuthToken().apply { token = "tk"; expireTime = 123L }
        val answer = HttpExecutor(HttpClient(HttpClient.Builder(), null, true, false).httpClient, request()).executeForString()
        // Cleared right after the call, before any assertion can fail, so the token does not stay
        // on the instance.
        AuthManager.getInstance().token = null

        assertEquals("{\"code\":\"0\"}", answer)
        val headers = seen.single()
        assertEquals("tk", headers["token"])
        assertEquals("123", headers["expireTime"])
        assertEquals("req-1", headers["X-Request-ID"])
        assertEquals("cp-1", headers["X-CP-Info"])
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(Base64.decode(signer.credentialCache.secret, Base64.NO_WRAP), "HmacSHA256"))
        val signature = Base64.encodeToString(mac.doFinal("POST&$base/location/v1/test&{}&req-1".toByteArray()), Base64.NO_WRAP)
        assertEquals("HMAC-SHA256 tid=req-1,signature=$signature", headers["authorization"])
    }

    @Test
    fun unauthorizedIsSentFourTimesAndSignedAnewBeforeTheLast() {
        status = 401
        // Signs once beforehand so that a credential exists and its secret can be compared after
        // the failures.
        signer.sign(SignMessageReq(null))
        val old = signer.credentialCache.secret
        val request = request().apply { baseUrl = base }
        val failure = runCatching { HttpExecutor(HttpClient().httpClient, request).executeForString() }.exceptionOrNull()

        assertEquals(401, (failure as OnFailureException).errorCode.code)
        // The first three sends go out without an authorization header even though a credential
        // exists.
        assertEquals(listOf(null, null, null), seen.take(3).map { it["authorization"] })
        // The third 401 drops the credential; the fourth send is signed with a new one.
        assertEquals(4, seen.size)
        assertEquals(true, seen[3]["authorization"]!!.startsWith("HMAC-SHA256 tid=req-1,signature="))
        assertNotEquals(old, signer.credentialCache.secret)
        // The new secret is also persisted in the location_credential preferences.
        assertEquals(signer.credentialCache.secret, storedCredential())
    }
}
