/*
 * Connects the contact dialog's views to the fields of DialogContactBinding. The static map gives
 * each view id a slot number, mapBindings fills a 16-slot array from the inflated root, and the
 * private constructor passes the slots to the parent in the parent's order. The binding has no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.hbhzz.R;

public class DialogContactBindingImpl extends DialogContactBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit flags for pending work. It starts at -1 (all bits set), the constructor's invalidateAll
     * sets it to 1, and executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;
    static {
        // Ids take slots 1 to 15. Slot 0 is not in this map, and the constructor treats it as the
        // CardView root.
        viewIdMap.put(R.id.constraintLayout, 1);
        viewIdMap.put(R.id.flTitle, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.clName, 4);
        viewIdMap.put(R.id.tvName, 5);
        viewIdMap.put(R.id.clDepartment, 6);
        viewIdMap.put(R.id.tvDepartmentTip, 7);
        viewIdMap.put(R.id.tvDepartment, 8);
        viewIdMap.put(R.id.clPosition, 9);
        viewIdMap.put(R.id.tvPositionTip, 10);
        viewIdMap.put(R.id.tvPosition, 11);
        viewIdMap.put(R.id.clPhone, 12);
        viewIdMap.put(R.id.tvPhoneTip, 13);
        viewIdMap.put(R.id.tvPhone, 14);
        viewIdMap.put(R.id.tvCall, 15);
    }

    // 构造函数
    public DialogContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: slot 0 plus the 15 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }
    private DialogContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 6 (clDepartment)
        // comes first. A wrong index here would cast the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (CardView) bindings[0]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // Clears the root card's tag before setRootTag stores this binding on the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every variable id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

}
