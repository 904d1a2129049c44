/*
 * Holds the outfall screen's views as final, non-null fields: textC to textK, tv1 to tv9, thirteen
 * line views and two plain views. It also declares a bindable OutfallViewModel. The base sets no
 * view state and only keeps the references.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_outfall: the nine outfall texts textC..textK (slots 1 to 9).
 */
public abstract class FragmentOutfallBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's order, not the letters: textD comes before textC, and textE,
     * textK, textF, textH and textG are spread further down.
     */
    @NonNull
    public final android.widget.TextView textD;
    @NonNull
    public final android.widget.TextView textC;
    @NonNull
    public final android.widget.TextView textI;
    @NonNull
    public final android.widget.TextView textJ;
    /**
     * Typed as plain View, so only View methods are available on the line fields without a cast.
     */
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line10;
    @NonNull
    public final android.view.View line11;
    @NonNull
    public final android.view.View line12;
    @NonNull
    public final android.view.View line13;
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
    @NonNull
    public final android.view.View line8;
    @NonNull
    public final android.view.View line9;
    @NonNull
    public final android.widget.TextView textE;
    @NonNull
    public final android.widget.TextView textK;
    @NonNull
    public final android.widget.TextView textF;
    @NonNull
    public final android.widget.TextView textH;
    /**
     * tv1 to tv9 arrive in numeric order after textH, with textG placed after tv9.
     */
    @NonNull
    public final android.widget.TextView tv1;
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
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tv9;
    @NonNull
    public final android.widget.TextView textG;
    /**
     * view1 and view2 are the last two constructor arguments, after textG.
     */
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;

    /**
     * Protected and bindable, with no setter here, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected com.zenlemex.xcapp.module.patrol.outfall.OutfallViewModel mViewModel;

    /**
     * All arguments are positional and many share a type, so order is the only guard. The lines
     * run line1, line10 to line13, then line2 to line9, which is their order when sorted as text.
     * A swapped pair of TextViews or Views still compiles but lands in the wrong field.
     */
    protected FragmentOutfallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView textD,
            android.widget.TextView textC,
            android.widget.TextView textI,
            android.widget.TextView textJ,
            android.view.View line1,
            android.view.View line10,
            android.view.View line11,
            android.view.View line12,
            android.view.View line13,
            android.view.View line2,
            android.view.View line3,
            android.view.View line4,
            android.view.View line5,
            android.view.View line6,
            android.view.View line7,
            android.view.View line8,
            android.view.View line9,
            android.widget.TextView textE,
            android.widget.TextView textK,
            android.widget.TextView textF,
            android.widget.TextView textH,
            android.widget.TextView tv1,
            android.widget.TextView tv2,
            android.widget.TextView tv3,
            android.widget.TextView tv4,
            android.widget.TextView tv5,
            android.widget.TextView tv6,
            android.widget.TextView tv7,
            android.widget.TextView tv8,
            android.widget.TextView tv9,
            android.widget.TextView textG,
            android.view.View view1,
            android.view.View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes to the field of the same name without any check, so the @NonNull
        // marks depend on the caller.
        this.textD = textD;
        this.textC = textC;
        this.textI = textI;
        this.textJ = textJ;
        this.line1 = line1;
        this.line10 = line10;
        this.line11 = line11;
        this.line12 = line12;
        this.line13 = line13;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.textE = textE;
        this.textK = textK;
        this.textF = textF;
        this.textH = textH;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.textG = textG;
        this.view1 = view1;
        this.view2 = view2;
    }
}
