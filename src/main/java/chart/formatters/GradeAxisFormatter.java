package chart.formatters;

import android.util.Log;

import f.i.b.a.e.d_2;

public class GradeAxisFormatter extends d_2 {
    private final ChartConfig config;

    public GradeAxisFormatter(ChartConfig config) {
        this.config = config;
    }

    @Override
    public String a(float value, f.i.b.a.c.a axis) {
        Log.e("TAG", "getAxisLabel: "+value );
        String[] grades = config.grades;
        // Unlike GradeValueFormatter, 0 shows "0" here. Truncation means 2.7 gives "II类".
        return grades[(int) value];
    }
}
