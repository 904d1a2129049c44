/*
 * Holds the water-function screen's views as final, non-null fields: seven textValue texts, a
 * LineChart, the RecyclerView rvList, timeTv, the tv texts, seven line views and view1. It also
 * declares a bindable WaterFunctionModel. The base binds nothing and only keeps the references.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_waterfunction: the seven texts textValue1..textValue7 (slots 1 to 7) and the grade chart lineChart.
 */
public abstract class FragmentWaterfunctionBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's order, so textValue1 to textValue7 are scattered: 1, 5, 3,
     * 6, 7, 2 and, last, 4.
     */
    @NonNull
    public final android.widget.TextView textValue1;
    /**
     * The LineChart comes from the com.github.mikephil.charting library, not the platform. No data
     * or styling is set on it here.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final android.widget.TextView textValue5;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final android.view.View line6;
    @NonNull
    public final android.view.View line7;
    /**
     * No adapter or layout manager is attached to rvList here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView textValue3;
    @NonNull
    public final android.widget.TextView textValue6;
    @NonNull
    public final android.widget.TextView textValue7;
    @NonNull
    public final android.widget.TextView textValue2;
    @NonNull
    public final android.widget.TextView timeTv;
    /**
     * The tv texts run tv1, tv10, tv11, then tv2 to tv7, which is the order their names take when
     * sorted as text.
     */
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv10;
    @NonNull
    public final android.widget.TextView tv11;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv7;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.widget.TextView textValue4;

    /**
     * Bindable and protected, with no setter here, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected com.zenlemex.xcapp.module.patrol.WaterFunctionModel mModel;

    /**
     * Arguments are positional, and most are TextView or View, so a swapped pair compiles yet
     * lands in the wrong field. Keep this list and the assignments below in the same order.
     */
    protected FragmentWaterfunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView textValue1,
            com.github.mikephil.charting.charts.LineChart lineChart,
            android.widget.TextView textValue5,
            android.view.View line1,
            android.view.View line2,
            android.view.View line3,
            android.view.View line4,
            android.view.View line5,
            android.view.View line6,
            android.view.View line7,
            androidx.recyclerview.widget.RecyclerView rvList,
            android.widget.TextView textValue3,
            android.widget.TextView textValue6,
            android.widget.TextView textValue7,
            android.widget.TextView textValue2,
            android.widget.TextView timeTv,
            android.widget.TextView tv1,
            android.widget.TextView tv10,
            android.widget.TextView tv11,
            android.widget.TextView tv2,
            android.widget.TextView tv3,
            android.widget.TextView tv4,
            android.widget.TextView tv5,
            android.widget.TextView tv6,
            android.widget.TextView tv7,
            android.view.View view1,
            android.widget.TextView textValue4) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given without null checks, so the @NonNull marks rely on the caller.
        this.textValue1 = textValue1;
        this.lineChart = lineChart;
        this.textValue5 = textValue5;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.rvList = rvList;
        this.textValue3 = textValue3;
        this.textValue6 = textValue6;
        this.textValue7 = textValue7;
        this.textValue2 = textValue2;
        this.timeTv = timeTv;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.view1 = view1;
        this.textValue4 = textValue4;
    }
}
