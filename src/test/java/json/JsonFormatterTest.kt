/*
 * Checks that formatJson puts every member and array element on its own line, indents by one tab
 * per nesting level and returns an empty string for empty input.
 */
package json

import org.junit.Assert.assertEquals
import org.junit.Test

class JsonFormatterTest {
    @Test
    fun breaksAndIndentsJson() {
        assertEquals("{\n\t\"a\":[\n\t\t1,\n\t\t2\n\t],\n\t\"b\":\"x\\,y\"\n}", formatJson("{\"a\":[1,2],\"b\":\"x\\,y\"}"))
        assertEquals("", formatJson(""))
        // Commas, braces and brackets inside string values are kept as they are.
        assertEquals("{\n\t\"a\":\"x, {y} [z] \\\"q\\\"\",\n\t\"b\":\"\\\\\"\n}",
            formatJson("{\"a\":\"x, {y} [z] \\\"q\\\"\",\"b\":\"\\\\\"}"))
    }
}
