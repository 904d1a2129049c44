/*
 * Checks AesGcm. The encryptToBase64 output splits into a 12-byte IV and ciphertext with a 16-byte
 * tag, and decrypt restores the text. Tampering, a wrong key, a bad key length or empty text all
 * give an empty result rather than an exception.
 */
package security.crypto.gcm

import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesGcmTest {
    private val key = ByteArray(16) { it.toByte() }

    /** encryptToBase64 gives Base64(IV, 12 bytes = 16 chars) followed by Base64(ciphertext and tag). */
    private fun cryptogram(text: String): ByteArray {
        val encoded = AesGcm.encryptToBase64(text, key)
        return Base64.decode(encoded.substring(0, 16), Base64.DEFAULT) + Base64.decode(encoded.substring(16), Base64.DEFAULT)
    }

    @Test
    fun decryptsWhatItEncryptedAndRefusesTamperedText() {
        val cryptogram = cryptogram("巡河 patrol")
        // The text is 13 UTF-8 bytes (two CJK characters at 3 bytes each, plus 7), so the total is
        // 12 + 13 + 16 = 41.
        assertEquals(12 + "巡河 patrol".toByteArray().size + 16, cryptogram.size)
        assertEquals("巡河 patrol", String(AesGcm.decrypt(cryptogram, key)))

        // Byte 14 lies past the 12-byte IV, so flipping its lowest bit changes the ciphertext and
        // the tag check fails.
        cryptogram[14] = (cryptogram[14].toInt() xor 1).toByte()
        assertArrayEquals(ByteArray(0), AesGcm.decrypt(cryptogram, key))
        assertArrayEquals(ByteArray(0), AesGcm.decrypt(cryptogram("text"), ByteArray(16)))
    }

    @Test
    fun badParametersGiveEmptyResults() {
        assertEquals("", AesGcm.encryptToBase64("text", ByteArray(8)))
        assertEquals("", AesGcm.encryptToBase64("", key))
        assertArrayEquals(ByteArray(0), AesGcm.encrypt("text".toByteArray(), ByteArray(20), ByteArray(12)))
    }
}
