/*
 * Tests the LocationUtils helpers: message entities to JSON and back, building and cleaning file
 * paths, geo-hash bits, file freshness by age in days, and unzipping one entry under a target
 * name. All files are written to the Robolectric application's files directory.
 */
package app.location.util

import com.huawei.hms.core.aidl.IMessageEntity
import com.huawei.hms.core.aidl.annotation.Packed
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {
    class Message : IMessageEntity {
        @Packed var name: String? = null
        @Packed var count: Int = 0
        @Packed var data: ByteArray? = null
        @Packed var tags: List<String>? = null
        @Packed var extra: Map<String, String>? = null
        var notSent: String? = "local"
    }

    /**
     * Covers a float and a map of number values; the map must come back holding Int values, or the
     * equality with mapOf("k" to 2) fails.
     */
    class Reading : IMessageEntity {
        @Packed var accuracy: Float = 0f
        @Packed var counts: Map<String, Int>? = null
    }

    private val dir = RuntimeEnvironment.getApplication().filesDir

    @Test
    fun entityGoesToJsonAndBack() {
        val sent = Message().apply {
            name = "a"; count = 3; data = byteArrayOf(1, 2, 3); tags = listOf("x", "y"); extra = mapOf("k" to "v"); notSent = "changed"
        }
        val back = LocationUtils.jsonToEntity(LocationUtils.entityToJson(sent), Message()) as Message
        assertEquals("a", back.name)
        assertEquals(3, back.count)
        assertArrayEquals(byteArrayOf(1, 2, 3), back.data)
        assertEquals(listOf("x", "y"), back.tags)
        assertEquals(mapOf("k" to "v"), back.extra)
        assertEquals("local", back.notSent)
    }

    @Test
    fun floatsAndMapsOfNumbersComeBack() {
        val sent = Reading().apply { accuracy = 2.5f; counts = mapOf("k" to 2) }
        val back = LocationUtils.jsonToEntity(LocationUtils.entityToJson(sent), Reading()) as Reading
        assertEquals(2.5f, back.accuracy, 0f)
        assertEquals(mapOf("k" to 2), back.counts)
    }

    @Test
    fun pathsGeoHashAndFreshness() {
        // The file name is taken from the last URL segment and joined to the folder; a URL with a
        // query string, or one ending in a slash, gives null.
        assertEquals("/d/a_1.zip", LocationUtils.combinePath("/d/", "http://h/x/a_1.zip"))
        assertNull(LocationUtils.combinePath("/d/", "http://h/x/a.zip?v=1"))
        assertNull(LocationUtils.combinePath("/d/", "http://h/x/"))
        // Parent-directory segments are dropped, so ../a/../b keeps only a and b.
        assertEquals("a/b", LocationUtils.sanitizePath("../a/../b"))

        // Precision 1: longitude and latitude halves give the two bits under the precision.
        assertEquals((1L shl 59) or (1L shl 58) or (1L shl 57), LocationUtils.encodeGeoHash(10.0, 10.0, 1))
        assertEquals(1L shl 59, LocationUtils.encodeGeoHash(-100.0, -10.0, 1))

        // The file is backdated by two days (2 × 86,400,000 ms), so a three-day limit still counts
        // it as fresh and a one-day limit does not.
        val file = File(dir, "model.bin").apply { writeText("m"); setLastModified(System.currentTimeMillis() - 2 * 86_400_000L) }
        assertTrue(LocationUtils.isFileFresh(file.path, 3))
        assertFalse(LocationUtils.isFileFresh(file.path, 1))
    }

    @Test
    fun unzipWritesTheEntryAndRefusesParentPaths() {
        fun zip(name: String, entry: String) = File(dir, name).apply {
            ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry(entry)); it.write("data".toByteArray()); it.closeEntry() }
        }
        // The archive's entry inner.net is written under the requested name model.net, not under
        // its own name.
        assertTrue(LocationUtils.unzip(zip("good.zip", "inner.net").path, File(dir, "out").path, "model.net"))
        assertEquals("data", File(dir, "out/model.net").readText())
        // An entry named ../evil.net would land outside the target folder, so unzip returns false
        // and writes nothing there.
        assertFalse(LocationUtils.unzip(zip("bad.zip", "../evil.net").path, File(dir, "out2").path, "model.net"))
        assertFalse(File(dir, "out2/model.net").exists())
        // An archive that ends with a folder entry.
        val withFolder = File(dir, "folder.zip").apply {
            ZipOutputStream(outputStream()).use {
                it.putNextEntry(ZipEntry("inner.net")); it.write("data".toByteArray()); it.closeEntry()
                it.putNextEntry(ZipEntry("maps/")); it.closeEntry()
            }
        }
        // A trailing folder entry is created as a directory and does not make the call fail.
        assertTrue(LocationUtils.unzip(withFolder.path, File(dir, "out3").path, "model.net"))
        assertTrue(File(dir, "out3/maps").isDirectory)
    }
}
