// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it; see LineChart.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
