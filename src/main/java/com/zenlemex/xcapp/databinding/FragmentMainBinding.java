/*
 * Holds the bottom navigation bar and the ViewPager2 of the main screen as final fields. No
 * variables are declared.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding base of fragment_main. */
public abstract class FragmentMainBinding extends ViewDataBinding {
    public final BottomNavigationView btnNav;
    public final ViewPager2 vpHome;

    /**
     * btnNav and vpHome are stored in that order; nothing here links the two views.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView btnNav, ViewPager2 vpHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNav = btnNav;
        this.vpHome = vpHome;
    }
}
