/*
 * Round-trips text with non-ASCII characters through AesCipher with a fixed hex key, then checks
 * the failure cases.
 */
package app.location.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesCipherTest {
    private val key = "00112233445566778899aabbccddeeff"

    @Test
    fun decryptsWhatItEncrypted() {
        val cipher = AesCipher()
        val secret = cipher.encrypt(key, "位置 42")
        // Two encryptions of the same text must differ, so the output is not deterministic.
        assertNotEquals(secret, cipher.encrypt(key, "位置 42"))
        assertEquals("位置 42", cipher.decrypt(key, secret))

        // A different key must not give the text back.
        assertNotEquals("位置 42", cipher.decrypt("ffeeddccbbaa99887766554433221100", secret))
        // A broken text or missing input give "".
        assertEquals("", cipher.decrypt(key, secret.dropLast(2)))
        assertEquals("", cipher.encrypt("", "x"))
        assertEquals("", cipher.decrypt(key, ""))
    }
}
