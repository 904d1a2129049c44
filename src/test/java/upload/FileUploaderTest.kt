/*
 * Uploads a seeded 20000-byte random file in parts of given sizes through FileUploader to the
 * shared TestServer. It checks the part files left on disk, what the server received and joined,
 * and that any failing part makes uploadFiles return false.
 */
package upload

import com.zenlemex.xcapp.TestServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import upload.task.item.UploadItem
import java.io.File
import java.io.FileInputStream
import java.nio.file.Files
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
    private val server = TestServer.server
    private val dir = Files.createTempDirectory("parts").toFile()
    private val data = Random(7).nextBytes(20000)
    private val source = File(dir, "source.bin").apply { writeBytes(data) }

    @Test
    fun aFileIsSentInNumberedPartsThatTheServerJoins() {
        val url = server.baseUrl() + "/upload/part"
        // The sizes add up to the 20000 source bytes, so the three parts cover the file exactly.
        val items = listOf(10000L, 7000L, 3000L).map { UploadItem(url, it, mapOf("fileId" to "clip")) }
        val prefix = File(dir, "clip.bin").path
        assertTrue(FileInputStream(source).use { FileUploader().uploadFiles(items, prefix, it) })

        // Each part is written beside the prefix with a two-digit suffix counting up from 00
        // before it is sent.
        assertEquals(listOf(10000L, 7000L, 3000L), listOf("00", "01", "02").map { File("$prefix.$it").length() })
        assertEquals(3, server.uploadedPartCount("clip.bin"))
        assertArrayEquals(data, server.uploadedFile("clip.bin"))

        assertTrue(FileUploader().deleteRecursively(dir))
        assertFalse(dir.exists())
    }

    @Test
    fun aRefusedPartStopsTheUpload() {
        val items = listOf(UploadItem(server.baseUrl() + "/no/such/path", 100L, emptyMap()),
            UploadItem(server.baseUrl() + "/upload/part", 100L, emptyMap()))
        val prefix = File(dir, "refused.bin").path
        // The first part goes to a path the server does not serve, so uploadFiles returns false
        // and the second part is never counted.
        assertFalse(FileInputStream(source).use { FileUploader().uploadFiles(items, prefix, it) })
        assertEquals(0, server.uploadedPartCount("refused.bin"))

        // A part that cannot be read and written in full is not sent.
        val unread = FileInputStream(source).apply { close() }
        val items2 = listOf(UploadItem(server.baseUrl() + "/upload/part", 100L, mapOf("fileId" to "unread")))
        assertFalse(FileUploader().uploadFiles(items2, File(dir, "unread.bin").path, unread))
        assertEquals(0, server.uploadedPartCount("unread.bin"))
    }
}
