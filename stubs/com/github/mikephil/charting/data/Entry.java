// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it; see LineChart.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public float getY() { return y; }
}
