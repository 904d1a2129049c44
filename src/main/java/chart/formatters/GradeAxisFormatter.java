/*
 * Labels chart axis ticks with grade names from the shared ChartConfig, using the truncated axis
 * value as the index.
 */
package chart.formatters;

import android.util.Log;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class GradeAxisFormatter extends ValueFormatter {
    private final ChartConfig config;

    public GradeAxisFormatter(ChartConfig config) {
        this.config = config;
    }

    @Override
    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        Log.e("TAG", "getAxisLabel: "+value );
        String[] grades = config.grades;
        // Example: 2.7 truncates to 2 and gives "II类"; values outside 0 to 6 throw
        // ArrayIndexOutOfBoundsException.
        return grades[(int) value];
    }
}
