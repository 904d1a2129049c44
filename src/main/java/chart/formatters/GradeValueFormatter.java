/*
 * Formats chart data values as grade names from ChartConfig and leaves the value 0 unlabelled.
 */
package chart.formatters;

import android.util.Log;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

public class GradeValueFormatter extends DefaultValueFormatter {
    private final ChartConfig config;

    public GradeValueFormatter(ChartConfig config) {
        this.config = config;
    }

    @Override
    public String getFormattedValue(float value) {
        Log.e("TAG", "getFormattedValue: " + value);
        int index = (int) value;
        // Index 0 returns an empty string in place of the "0" placeholder; 3.0 gives "III类".
        if (index == 0) {
            return "";
        }
        String[] grades = config.grades;
        return grades[index];
    }
}
