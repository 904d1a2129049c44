/*
 * Checks the month and grade labels that the chart formatters produce.
 */
package chart.formatters

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartFormattersTest {
    private val config = ChartConfig.getInstance()

    @Test
    fun monthsAndGradesAreLabelled() {
        // A month label is the value with its fraction dropped, plus one, written two digits wide,
        // so 2.9 gives 03月.
        assertEquals(listOf("01月", "03月", "12月"), listOf(0f, 2.9f, 11f).map { MonthValueFormatter(config).getFormattedValue(it) })
        assertEquals(listOf("", "III类", "劣V类"), listOf(0f, 3f, 6f).map { GradeValueFormatter(config).getFormattedValue(it) })
        // On the axis, 0 gives 0 rather than an empty label, and 2.7 truncates to grade II.
        assertEquals(listOf("0", "II类"), listOf(0f, 2.7f).map { GradeAxisFormatter(config).getAxisLabel(it, null) })
    }
}
