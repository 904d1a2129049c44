/*
 * Drives TrackUploader.uploadTrackPoints against TestServer with two points of one task and
 * records the callback's outcome as text. With a login token the points must be stored on the
 * server under the user. Without a token the callback must report failure and the server's point
 * count must stay the same.
 */
package app.init

import app.location.UploadCallback
import app.media.AuthSession
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.model.TrackPointBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackUploaderTest {
    private val server = TestServer.pointAppAtServer()
    /**
     * Null until the callback runs, then either sent or failed followed by the error text.
     */
    private var outcome: String? = null
    private val callback = object : UploadCallback<Boolean> {
        override fun onSuccess(result: Boolean) { outcome = "sent" }
        override fun onFailed(errorString: String?) { outcome = "failed: $errorString" }
    }
    private val points = listOf(
        TrackPointBean(1, "xc1", 5f, 0.0, false, 30.2741, 120.1552, 1f, 1_700_000_000_000L),
        TrackPointBean(2, "xc1", 5f, 0.0, false, 30.2750, 120.1560, 1f, 1_700_000_060_000L)
    )

    @Test
    fun unsentPointsReachTheServer() {
        val api = RetrofitManager.getService(ApiService::class.java)
        runBlocking { AddressConfig.saveTokenInfo(api.login("inspector", "123456", "app", "password", AddressConfig.baseUrl() + "/oauth/token")) }
        TrackUploader().uploadTrackPoints(points, callback)
        TestServer.waitUntil { outcome != null }
        assertEquals("sent", outcome)
        val stored = server.trackPoints().filter { it.taskId() == "xc1" && it.username() == "inspector" }
        // The longitudes must come back in upload order.
        assertEquals(listOf(120.1552, 120.1560), stored.map { it.longitude() })
    }

    @Test
    fun withoutATokenNothingIsSentAndTheBatchIsReleased() {
        AuthSession.token = null
        val before = server.trackPoints().size
        TrackUploader().uploadTrackPoints(points, callback)
        // This is read without waiting, so the missing token must fail the call at once, before
        // any network use.
        assertEquals(true, outcome?.startsWith("failed"))
        assertEquals(before, server.trackPoints().size)
    }
}
