/*
 * A shared, lazily created holder for a LineChart reference and for the month and grade labels
 * that the formatters in this package index into.
 */
package chart.formatters;

import com.github.mikephil.charting.charts.LineChart;

@SuppressWarnings("FieldCanBeLocal")
public class ChartConfig {
    public LineChart chart;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile ChartConfig instance;
    /**
     * Index 0 is "01月", so month values 0 to 11 are expected.
     */
    public String[] months = new String[]{"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"};
    /**
     * Index 0 is a placeholder, and indexes 1 to 6 hold the six grade labels.
     */
    public String[] grades = new String[]{"0", "I类", "II类", "III类", "IV类", "V类", "劣V类"};

    public static ChartConfig getInstance() {
        if (instance == null) {
            synchronized (ChartConfig.class) {
                if (instance == null) instance = new ChartConfig();
            }
        }
        return instance;
    }

    public void setChart(LineChart chart) {
        this.chart = chart;
    }

    public String[] getMonths() {
        return months;
    }

    public String[] getGrades() {
        return grades;
    }
}
