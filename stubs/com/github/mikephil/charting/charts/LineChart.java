// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it;
// the chart draws its first data set as a plain line and nothing more.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private LineData data;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String noDataText = "";
    private int noDataTextColor = Color.BLACK;
    /**
     * These flags are only stored in this stub, so touch, drag, zoom, grid background and borders
     * change nothing, while in MPAndroidChart they drive gestures and drawing.
     */
    private boolean drawGridBackground, drawBorders, touchEnabled, dragEnabled, scaleXEnabled, scaleYEnabled,
            pinchZoom, doubleTapToZoomEnabled, highlightPerDragEnabled, dragDecelerationEnabled;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; }

    public Description getDescription() { return description; }

    public void setDescription(Description description) { this.description = description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public String getNoDataText() { return noDataText; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }

    public void setDrawBorders(boolean b) { drawBorders = b; }

    public void setTouchEnabled(boolean b) { touchEnabled = b; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean b) { dragEnabled = b; }

    public void setScaleEnabled(boolean b) { scaleXEnabled = b; scaleYEnabled = b; }

    public void setScaleXEnabled(boolean b) { scaleXEnabled = b; }

    public void setScaleYEnabled(boolean b) { scaleYEnabled = b; }

    public void setPinchZoom(boolean b) { pinchZoom = b; }

    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }

    public void setDoubleTapToZoomEnabled(boolean b) { doubleTapToZoomEnabled = b; }

    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }

    public void setHighlightPerDragEnabled(boolean b) { highlightPerDragEnabled = b; }

    public boolean isDragDecelerationEnabled() { return dragDecelerationEnabled; }

    public void setDragDecelerationEnabled(boolean b) { dragDecelerationEnabled = b; }

    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }

    public void setDragDecelerationFrictionCoef(float f) { dragDecelerationFrictionCoef = f; }

    /** The data changed: draw again. */
    public void notifyDataSetChanged() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is drawn at a fixed 32 px from the left edge, whereas MPAndroidChart
        // centres it in the view.
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(32f);
            canvas.drawText(noDataText, 16f, getHeight() / 2f, paint);
            return;
        }
        LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
        List<Entry> entries = set.getEntries();
        float xMin = xAxis.getAxisMinimum(), xMax = xAxis.getAxisMaximum();
        float yMin = axisLeft.getAxisMinimum(), yMax = axisLeft.getAxisMaximum();
        // Only the left axis range scales the line here, and no axes, labels, grid, legend,
        // description or point circles are drawn, unlike MPAndroidChart.
        if (xMax <= xMin || yMax <= yMin) return;
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        float w = getWidth(), h = getHeight();
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1), b = entries.get(i);
            canvas.drawLine((a.getX() - xMin) / (xMax - xMin) * w, h - (a.getY() - yMin) / (yMax - yMin) * h,
                    (b.getX() - xMin) / (xMax - xMin) * w, h - (b.getY() - yMin) / (yMax - yMin) * h, paint);
        }
    }
}
