/*
 * Holds the ConstraintLayout root and nine text views of the mine screen, plus two bindable
 * variables: a MineVM and a MineFragment.ProxyClick. This base does no binding of its own.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.main.mine.MineFragment;
import com.zenlemex.xcapp.module.main.mine.MineVM;

/** Binding base of fragment_mine: textViewN sits in slot N + 1 of the layout. */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;

    /**
     * No setter is declared here, so both variables stay null unless a subclass writes them.
     */
    @Bindable
    protected MineVM mViewModel;
    @Bindable
    protected MineFragment.ProxyClick mHandler;

    /**
     * Views are matched purely by position, and the text views arrive out of numeric order
     * (textView12, textView9, textView4, textView7, textView1 and so on). Since all of them are
     * TextView, a swapped argument still compiles but fills the wrong field.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, View divider, View divider2, View divider3, View divider4,
            Guideline guideline2, ImageView imageView2, ImageView imageView3, ImageFilterView ivHead,
            LinearLayout llUpgradeLayout, TextView textView12, TextView textView9, TextView textView4,
            TextView textView7, TextView textView1, TextView textView6, TextView textView3,
            TextView textView5, TextView textView8, TextView tvUpgrade, TextView textView2,
            View view, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned in numeric order, unlike the parameter list above, so check each
        // name when changing either.
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}
