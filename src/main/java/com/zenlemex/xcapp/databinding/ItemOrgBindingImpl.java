/*
 * Shows a DepartmentBean's name in the organization item's text view. setDepartment, also reached
 * through setVariable with BR.dataBean, stores the bean, sets flag 0x1 and requests a rebind. The
 * constructor's invalidateAll sets 0x2 so one pass happens even without a bean. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it reads the name, which is
 * null for a null bean, and writes it to the view.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class ItemOrgBindingImpl extends ItemOrgBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow icon fills slot 2 by id. Slot 0 is the root frame and slot 1 the name view.
        sViewsWithIds.put(R.id.ivArrowRight, 2);
    }

    public ItemOrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemOrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags on the root frame and name view are cleared now that both are
        // referenced directly.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field default with 0x2, so the first pass writes the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices since executeBindings only tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the initial all-ones value included, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id except BR.dataBean. The cast throws ClassCastException for a value
     * of another type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataBean == variableId) {
            setDepartment((com.zenlemex.xcapp.model.OrganizationRespBean.DepartmentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartment(@Nullable com.zenlemex.xcapp.model.OrganizationRespBean.DepartmentBean Department) {
        this.mDepartment = Department;
        synchronized(this) {
            // The same lock guards the flag reset in executeBindings, so a department set during a
            // pass keeps its bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen together, so a setter called afterwards schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String departmentName = null;
        com.zenlemex.xcapp.model.OrganizationRespBean.DepartmentBean department = mDepartment;

        // For example, flags 0x1 from setDepartment(null) leave departmentName null, and the
        // view's text is set from null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (department != null) {
                    // read department.name
                    departmentName = department.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, departmentName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): department
        flag 1 (0x2L): null
    flag mapping end*/
}
