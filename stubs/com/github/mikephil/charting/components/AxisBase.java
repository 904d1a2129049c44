// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it; see LineChart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    private boolean enabled = true, drawAxisLine = true, drawGridLines = true, drawZeroLine;
    private float textSize = 10f, axisMinimum, axisMaximum;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private float[] gridDash;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }

    public void setDrawGridLines(boolean b) { drawGridLines = b; }

    public void setDrawZeroLine(boolean b) { drawZeroLine = b; }

    public float getTextSize() { return textSize; }

    public void setTextSize(float size) { textSize = size; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public int getLabelCount() { return labelCount; }

    /**
     * Stores any count, unlike the library, which clamps it to 2..25.
     */
    public void setLabelCount(int count) { labelCount = count; }

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    /**
     * Returns null until one is set; the library falls back to its default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
