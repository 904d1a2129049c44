// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it; see LineChart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255), circleColor, circleHoleColor = Color.WHITE, highLightColor;
    private float circleHoleRadius = 4f, circleRadius = 8f, lineWidth = 2.5f, valueTextSize = 17f;
    private boolean highlightEnabled = true, drawCircleHole = true;
    private float[] dash;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public void setEntries(List<Entry> entries) { this.entries = entries; }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getCircleHoleColor() { return circleHoleColor; }

    public void setCircleHoleColor(int color) { circleHoleColor = color; }

    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setCircleHoleRadius(float r) { circleHoleRadius = r; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float r) { circleRadius = r; }

    public float getLineWidth() { return lineWidth; }

    /**
     * Stores the width as given, unlike the library, which clamps it to 0.2..10 and converts it
     * from dp to pixels.
     */
    public void setLineWidth(float w) { lineWidth = w; }

    public boolean isHighlightEnabled() { return highlightEnabled; }

    public void setHighlightEnabled(boolean b) { highlightEnabled = b; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void setHighLightColor(int color) { highLightColor = color; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setDrawCircleHole(boolean b) { drawCircleHole = b; }

    /**
     * Returns null until a formatter is set; the library gives its default formatter instead.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
