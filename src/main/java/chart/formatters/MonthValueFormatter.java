/*
 * Maps a chart value to a month label from ChartConfig, so 0 gives "01月" and 11 gives "12月".
 */
package chart.formatters;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MonthValueFormatter extends ValueFormatter {
    private final ChartConfig config;

    public MonthValueFormatter(ChartConfig config) {
        this.config = config;
    }

    @Override
    public String getFormattedValue(float value) {
        String[] months = config.months;
        // Fractions truncate toward zero, and values outside 0 to 11 throw.
        int index = (int) value;
        return months[index];
    }
}
