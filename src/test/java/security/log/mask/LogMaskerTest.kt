/*
 * With masking on, LogMasker.mask turns every second letter, digit or CJK character into *, keeps
 * the hyphen without counting it, and masks a lone @. With masking off, text comes back unchanged,
 * and null gives an empty string.
 */
package security.log.mask

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogMaskerTest {
    @Test
    fun masksEverySecondAllowedCharacter() {
        assertEquals("a*-c*", LogMasker.mask("ab-cd", true))
        assertEquals("1*3*河*", LogMasker.mask("1234河长", true))
        assertEquals("*", LogMasker.mask("@", true))
        assertEquals("ab-cd", LogMasker.mask("ab-cd", false))
        assertEquals("", LogMasker.mask(null, true))
    }
}
