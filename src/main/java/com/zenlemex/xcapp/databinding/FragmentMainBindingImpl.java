/*
 * Finds the two views through the id map and then never binds anything. Every override reports no
 * variable, no field change and no pending work.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zenlemex.hbhzz.R;

/** fragment_main binds no variables: it only holds the pager and the bottom navigation. */
public class FragmentMainBindingImpl extends FragmentMainBinding {
    /**
     * Slot 0 is the root. The navigation bar and the pager are found by id into slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnNav, 1);
        sViewsWithIds.put(R.id.vpHome, 2);
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing here is observed.
        super(bindingComponent, root, 0,
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Empty, so the constructor's call schedules no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
