// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it; see LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() { return dataSets.size(); }

    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    /** The entries changed (nothing is cached here). */
    public void notifyDataChanged() { }
}
