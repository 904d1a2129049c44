/*
 * Checks HttpExecutor against a local HTTP server that answers three fixed paths and gives 404 for
 * everything else. Each case builds a GET request through HttpRequest.Builder. The assertions
 * cover a parsed answer, a raw body, a refused code, unparseable text, a missing path and a bad
 * base address, each coming back either as a value or as a specific exception.
 */
package app.http

import app.response.ZeroCodeResponse
import com.huawei.location.lite.common.http.exception.ErrorCode
import com.huawei.location.lite.common.http.exception.OnErrorException
import com.huawei.location.lite.common.http.exception.OnFailureException
import com.sun.net.httpserver.HttpServer
import location.auth.request.Credential
import location.auth.request.HttpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HttpExecutorTest {
    private val answers = mapOf("/ok" to "{\"code\":\"0\",\"msg\":\"ok\"}", "/refused" to "{\"code\":\"5\",\"msg\":\"bad\"}", "/text" to "not json")
    /**
     * Port 0 lets the system pick a free loopback port, which executor reads back; the server
     * starts as soon as the test instance is created.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val body = answers[ex.requestURI.path]?.toByteArray()
            // A known path gets status 200 with its exact body length; an unknown path gets 404
            // with length -1, which the JDK server treats as no body.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }

    @After
    fun stop() = http.stop(0)

    private fun executor(path: String, base: String = "http://127.0.0.1:${http.address.port}"): HttpExecutor {
        val builder = HttpRequest.Builder(path)
        builder.baseUrl = base
        builder.method = "GET"
        builder.credential = Credential("req-1")
        return HttpExecutor(HttpClient(HttpClient.Builder(), null, false, false).httpClient, builder.build())
    }

    @Test
    fun answersAreParsedOrTurnedIntoErrors() {
        assertEquals("ok", executor("/ok").executeAs(ZeroCodeResponse::class.java).getMsg())
        assertEquals("not json", executor("/text").executeRaw().string())

        // Well-formed JSON whose code is not 0 becomes an OnErrorException that carries the
        // answer's code and message, while code 0 on /ok parses normally.
        val refused = runCatching { executor("/refused").executeAs(ZeroCodeResponse::class.java) }.exceptionOrNull() as OnErrorException
        assertEquals("5", refused.apiCode)
        assertEquals("bad", refused.apiMsg)
        val unreadable = runCatching { executor("/text").executeAs(ZeroCodeResponse::class.java) }.exceptionOrNull() as OnFailureException
        assertEquals(ErrorCode.JSON_PARSE_FAILED, unreadable.errorCode)
        val missing = runCatching { executor("/none").executeForString() }.exceptionOrNull() as OnFailureException
        assertEquals(404, missing.errorCode.code)
        val badAddress = runCatching { executor("/ok", "no address").executeForString() }.exceptionOrNull() as OnErrorException
        assertEquals(ErrorCode.PARAM_ERROR_EMPTY, badAddress.errorCode)
    }
}
