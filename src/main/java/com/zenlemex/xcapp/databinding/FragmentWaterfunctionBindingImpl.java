/*
 * Binds a water-function screen whose seven text views mirror seven string LiveData fields of a
 * WaterFunctionModel, alongside a chart, a recycler list and static labels mapped by id.
 * setVariable stores the model and sets the model bit, and onFieldChange turns a LiveData change
 * into that field's own bit. executeBindings snapshots and clears the dirty word, re-reads only
 * the fields whose mask it hits, re-registers their observers and writes the strings into the
 * matching text views. Bits 0x1 to 0x40 stand for the seven LiveData fields, 0x80 for the model
 * and 0x100 for invalidateAll.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentWaterfunctionBindingImpl extends FragmentWaterfunctionBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 9 to 28; slots 1 to 7 are the tagged text views and slot 8
        // the toolbar include, which with the root at 0 gives 29 slots.
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.line4, 13);
        sViewsWithIds.put(R.id.line5, 14);
        sViewsWithIds.put(R.id.line6, 15);
        sViewsWithIds.put(R.id.line7, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.tv2, 18);
        sViewsWithIds.put(R.id.tv3, 19);
        sViewsWithIds.put(R.id.tv4, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.tv6, 22);
        sViewsWithIds.put(R.id.tv7, 23);
        sViewsWithIds.put(R.id.rv_list, 24);
        sViewsWithIds.put(R.id.tv10, 25);
        sViewsWithIds.put(R.id.time_tv, 26);
        sViewsWithIds.put(R.id.chart1, 27);
        sViewsWithIds.put(R.id.tv11, 28);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentWaterfunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 29 must cover the largest index read, 28, or the constructor's reads
        // would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private FragmentWaterfunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base is the number of observable local fields, matching localFieldId
        // 0 to 6 in onFieldChange and the bits 0x1 to 0x40.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Only the seven bound text views and the root have their tags cleared here.
        this.textValue1.setTag(null);
        this.textValue2.setTag(null);
        // the included toolbar is bound but not kept
        if (bindings[8] != null) {
            IncludeToolbarBinding.bind((View) bindings[8]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textValue3.setTag(null);
        this.textValue4.setTag(null);
        this.textValue5.setTag(null);
        this.textValue6.setTag(null);
        this.textValue7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every field mask (0x181 to 0x1c0), so invalidateAll makes the
                // next pass re-read all seven fields and rewrite all seven texts.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A null model is allowed: executeBindings then unregisters all seven fields and sets
            // each text to null. A value of another type throws ClassCastException.
            this.mModel = (com.zenlemex.xcapp.module.patrol.WaterFunctionModel) variable;
            synchronized(this) {
                // 0x80 marks a new model. Every per-field mask contains 0x80, so replacing mModel
                // re-reads and re-registers all seven LiveData fields.
                mDirtyFlags |= 0x80L;
            }
            // notifyPropertyChanged tells listeners of this binding that vm changed, and
            // requestRebind schedules the pass that consumes bit 0x80.
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one LiveData field; an id outside 0 to 6 is ignored and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 : {
                return onLiveData0Changed(fieldId);
            }
            case 1 : {
                return onLiveData1Changed(fieldId);
            }
            case 2 : {
                return onLiveData2Changed(fieldId);
            }
            case 3 : {
                return onLiveData3Changed(fieldId);
            }
            case 4 : {
                return onLiveData4Changed(fieldId);
            }
            case 5 : {
                return onLiveData5Changed(fieldId);
            }
            case 6 : {
                return onLiveData6Changed(fieldId);
            }
        }
        return false;
    }
    public final boolean onLiveData0Changed(int fieldId) {
        // Only a whole-object change (BR._all) dirties the field. Returning true lets the base
        // class schedule a rebind, while any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 belongs to local field 0, which executeBindings registers for
                    // model.value3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveData1Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is local field 1, model.value2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveData2Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is tested through mask 0x184, which refreshes textValue1.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveData3Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is local field 3 and selects model.value4 through mask 0x188.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveData4Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is local field 4; mask 0x190 selects model.value5.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveData5Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is local field 5; mask 0x1a0 selects model.value6.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveData6Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 is local field 6; mask 0x1c0 selects model.value7.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValue3GetValue = null;
        java.lang.String modelValue2GetValue = null;
        java.lang.String modelValue1GetValue = null;
        java.lang.String modelValue4GetValue = null;
        java.lang.String modelValue5GetValue = null;
        java.lang.String modelValue6GetValue = null;
        java.lang.String modelValue7GetValue = null;
        // The model is read once into a local, so the whole pass uses the same instance even if
        // setVariable runs meanwhile.
        com.zenlemex.xcapp.module.patrol.WaterFunctionModel model = this.mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue5 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue6 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValue7 = null;

        // 0x1ff is the union of all nine bits; a zero word skips every read, and the later setText
        // blocks skip as well.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each block runs when its own field bit, the model bit 0x80 or the invalidateAll bit
            // 0x100 is set; for example, value3 is re-read for 0x1, 0x80 or 0x100.
            if ((dirtyFlags & 0x181L) != 0) {
                if (model != null) {
                    // read model.value3
                    modelValue3 = model.value3;
                }
                // Re-registering on each hit keeps field 0 observing the LiveData of the current
                // model; passing null here removes the observer.
                updateLiveDataRegistration(0, modelValue3);
                // read model.value3.getValue()
                modelValue3GetValue = modelValue3 != null ? modelValue3.getValue() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (model != null) {
                    // read model.value2
                    modelValue2 = model.value2;
                }
                updateLiveDataRegistration(1, modelValue2);
                // read model.value2.getValue()
                modelValue2GetValue = modelValue2 != null ? modelValue2.getValue() : null;
            }
            // value1 is registered as field 2 and shown in textValue1.
            if ((dirtyFlags & 0x184L) != 0) {
                if (model != null) {
                    // read model.value1
                    modelValue1 = model.value1;
                }
                updateLiveDataRegistration(2, modelValue1);
                // read model.value1.getValue()
                modelValue1GetValue = modelValue1 != null ? modelValue1.getValue() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (model != null) {
                    // read model.value4
                    modelValue4 = model.value4;
                }
                updateLiveDataRegistration(3, modelValue4);
                // read model.value4.getValue()
                modelValue4GetValue = modelValue4 != null ? modelValue4.getValue() : null;
            }
            // Worked example: when value5 changes, onLiveData4Changed sets 0x10, so dirtyFlags is
            // 0x10. Only 0x190 & 0x10 is non-zero, so only value5 is re-read and only textValue5
            // is written.
            if ((dirtyFlags & 0x190L) != 0) {
                if (model != null) {
                    // read model.value5
                    modelValue5 = model.value5;
                }
                updateLiveDataRegistration(4, modelValue5);
                // read model.value5.getValue()
                modelValue5GetValue = modelValue5 != null ? modelValue5.getValue() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (model != null) {
                    // read model.value6
                    modelValue6 = model.value6;
                }
                updateLiveDataRegistration(5, modelValue6);
                // read model.value6.getValue()
                modelValue6GetValue = modelValue6 != null ? modelValue6.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (model != null) {
                    // read model.value7
                    modelValue7 = model.value7;
                }
                updateLiveDataRegistration(6, modelValue7);
                // read model.value7.getValue()
                modelValue7GetValue = modelValue7 != null ? modelValue7.getValue() : null;
            }
        }
        // Writes happen after all reads, and each uses the same mask as its read, so a text view
        // is touched only when its value was just re-read; a null value is passed to setText
        // unchanged.
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue1, modelValue1GetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue2, modelValue2GetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue3, modelValue3GetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue4, modelValue4GetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue5, modelValue5GetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue6, modelValue6GetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue7, modelValue7GetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
