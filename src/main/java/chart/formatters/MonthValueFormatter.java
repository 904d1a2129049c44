package chart.formatters;

import f.i.b.a.e.d_2;

public class MonthValueFormatter extends d_2 {
    private final ChartConfig config;

    public MonthValueFormatter(ChartConfig config) {
        this.config = config;
    }

    @Override
    public String c(float value) {
        String[] months = config.months;
        int index = (int) value;
        // Valid indexes are 0 to 11. Truncation means 2.9 gives "03月".
        return months[index];
    }
}
