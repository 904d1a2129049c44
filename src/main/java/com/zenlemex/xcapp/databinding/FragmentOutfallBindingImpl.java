/*
 * Binds a fragment layout to an OutfallViewModel so that nine String LiveData fields on the view
 * model drive the text of nine TextViews. The constructor collects every view into a 35-slot array
 * through mapBindings, passes the slots to the superclass, clears view tags and calls
 * invalidateAll to schedule the first pass. Three routes set bits in the shared mDirtyFlags:
 * setVariable for a new view model, onFieldChange for a LiveData update, and invalidateAll.
 * executeBindings then takes and clears those bits, re-registers the affected LiveData observers
 * and writes only the texts whose bits are set.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

/**
 * Every read or write of mDirtyFlags happens inside synchronized(this), so a setter on one thread
 * and executeBindings on another cannot lose each other's bits.
 */
public class FragmentOutfallBindingImpl extends FragmentOutfallBinding  {

    /**
     * Maps a layout view id to its slot in the bindings array for the views that carry no binding
     * expression; the 24 entries fill slots 11 to 34, and mapBindings finds slots 0 to 10 by their
     * binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.line4, 16);
        sViewsWithIds.put(R.id.line5, 17);
        sViewsWithIds.put(R.id.line6, 18);
        sViewsWithIds.put(R.id.line7, 19);
        sViewsWithIds.put(R.id.line8, 20);
        sViewsWithIds.put(R.id.line9, 21);
        sViewsWithIds.put(R.id.line10, 22);
        sViewsWithIds.put(R.id.line11, 23);
        sViewsWithIds.put(R.id.line12, 24);
        sViewsWithIds.put(R.id.line13, 25);
        sViewsWithIds.put(R.id.tv1, 26);
        sViewsWithIds.put(R.id.tv2, 27);
        sViewsWithIds.put(R.id.tv3, 28);
        sViewsWithIds.put(R.id.tv4, 29);
        sViewsWithIds.put(R.id.tv5, 30);
        sViewsWithIds.put(R.id.tv6, 31);
        sViewsWithIds.put(R.id.tv7, 32);
        sViewsWithIds.put(R.id.tv8, 33);
        sViewsWithIds.put(R.id.tv9, 34);
    }
    /**
     * Root FrameLayout of the layout, taken from slot 0.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * 35 is the slot count, one more than the highest index 34 used in sViewsWithIds, so adding a
     * view to the layout needs both this number and the map kept in step; null means no
     * included-layout index table is passed.
     */
    public FragmentOutfallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private FragmentOutfallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, matching registration ids 0 to 8 used by
        // updateLiveDataRegistration and by the switch in onFieldChange. Each argument's position
        // must match the superclass constructor's parameter order, and each cast must match the
        // view type in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // binds the included toolbar layout
        if (bindings[10] != null) {
            // The returned binding is not stored; the call only sets up the included toolbar's own
            // binding, and it is skipped when slot 10 is empty.
            IncludeToolbarBinding.bind((View) bindings[10]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is free for other
        // use; the same is done for each view driven by a binding expression.
        this.mboundView0.setTag(null);
        this.textD.setTag(null);
        this.textC.setTag(null);
        this.textI.setTag(null);
        this.textJ.setTag(null);
        this.textE.setTag(null);
        this.textK.setTag(null);
        this.textF.setTag(null);
        this.textH.setTag(null);
        this.textG.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called last so the first scheduled executeBindings sees every view field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, and every per-field mask in executeBindings includes it, so
                // this one bit refreshes all nine texts; assigning rather than OR-ing is harmless
                // because, for example, a pending 0x2 is covered by 0x400.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means at least one text still has to be written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.vm so the caller can tell the variable does not
     * belong to this layout; a null view model is accepted, while an object of another type makes
     * the cast throw.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (BR.vm == variableId) {
            this.mViewModel = (com.zenlemex.xcapp.module.patrol.outfall.OutfallViewModel) variable;
            synchronized(this) {
                // 0x200 is flag 9 and is part of every mask, so a new view model makes the next
                // pass re-read all nine LiveData fields and move the observers to the new
                // instances.
                mDirtyFlags |= 0x200L;
            }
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
        // localFieldId is the registration id passed to updateLiveDataRegistration in
        // executeBindings, so 0 is seventhValue, 1 is firstValue and so on; an unknown id returns
        // false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeventhValue(fieldId);
            case 1 :
                return onChangeViewModelFirstValue(fieldId);
            case 2 :
                return onChangeViewModelFourthValue(fieldId);
            case 3 :
                return onChangeViewModelFifthValue(fieldId);
            case 4 :
                return onChangeViewModelNinthValue(fieldId);
            case 5 :
                return onChangeViewModelSixthValue(fieldId);
            case 6 :
                return onChangeViewModelThirdValue(fieldId);
            case 7 :
                return onChangeViewModelSecondValue(fieldId);
            case 8 :
                return onChangeViewModelEighthValue(fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all and returns true so the base class requests a
     * rebind; any other fieldId returns false. 0x1 appears only in mask 0x601, so this bit
     * refreshes textI alone.
     */
    public final boolean onChangeViewModelSeventhValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 appears only in mask 0x602, so a firstValue change rewrites only textC.
     */
    public final boolean onChangeViewModelFirstValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 appears only in mask 0x604, so a fourthValue change rewrites only textF.
     */
    public final boolean onChangeViewModelFourthValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 appears only in mask 0x608, so a fifthValue change rewrites only textG.
     */
    public final boolean onChangeViewModelFifthValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 appears only in mask 0x610, so a ninthValue change rewrites only textK.
     */
    public final boolean onChangeViewModelNinthValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 appears only in mask 0x620, so a sixthValue change rewrites only textH.
     */
    public final boolean onChangeViewModelSixthValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 appears only in mask 0x640, so a thirdValue change rewrites only textE.
     */
    public final boolean onChangeViewModelThirdValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 appears only in mask 0x680, so a secondValue change rewrites only textD.
     */
    public final boolean onChangeViewModelSecondValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 appears only in mask 0x700, so an eighthValue change rewrites only textJ.
     */
    public final boolean onChangeViewModelEighthValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under one lock, so a change that arrives while the views are
        // being written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when their block is skipped, but the matching setText uses the same mask
        // and is skipped too, so a null is never written by accident.
        java.lang.String viewModelSeventhValueGetValue = null;
        java.lang.String viewModelFirstValueGetValue = null;
        java.lang.String viewModelFourthValueGetValue = null;
        java.lang.String viewModelFifthValueGetValue = null;
        java.lang.String viewModelNinthValueGetValue = null;
        java.lang.String viewModelSixthValueGetValue = null;
        java.lang.String viewModelThirdValueGetValue = null;
        java.lang.String viewModelSecondValueGetValue = null;
        com.zenlemex.xcapp.module.patrol.outfall.OutfallViewModel viewModel = mViewModel;
        java.lang.String viewModelEighthValueGetValue = null;

        // 0x7ff covers flags 0 to 10; with none set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is one field bit plus 0x600 (flags 9 and 10): 0x601 is 0x1 | 0x200 |
            // 0x400. A new view model (0x200) or invalidateAll (0x400) therefore runs all nine
            // blocks, while a single LiveData change runs only its own block.
            if ((dirtyFlags & 0x601L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSeventhValue = null;
                    if (viewModel != null) {
                        // read viewModel.seventhValue
                        viewModelSeventhValue = viewModel.seventhValue;
                    }
                    // Points observer slot 0 at the current LiveData, or clears it when there is
                    // no view model, so later seventhValue changes come back through onFieldChange
                    // with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelSeventhValue);


                    // getValue can return null before any value has been set, and that null is
                    // then passed to setText.
                    if (viewModelSeventhValue != null) {
                        // read viewModel.seventhValue.getValue()
                        viewModelSeventhValueGetValue = viewModelSeventhValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstValue = null;
                    if (viewModel != null) {
                        // read viewModel.firstValue
                        viewModelFirstValue = viewModel.firstValue;
                    }
                    updateLiveDataRegistration(1, viewModelFirstValue);


                    if (viewModelFirstValue != null) {
                        // read viewModel.firstValue.getValue()
                        viewModelFirstValueGetValue = viewModelFirstValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFourthValue = null;
                    if (viewModel != null) {
                        // read viewModel.fourthValue
                        viewModelFourthValue = viewModel.fourthValue;
                    }
                    updateLiveDataRegistration(2, viewModelFourthValue);


                    if (viewModelFourthValue != null) {
                        // read viewModel.fourthValue.getValue()
                        viewModelFourthValueGetValue = viewModelFourthValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFifthValue = null;
                    if (viewModel != null) {
                        // read viewModel.fifthValue
                        viewModelFifthValue = viewModel.fifthValue;
                    }
                    updateLiveDataRegistration(3, viewModelFifthValue);


                    if (viewModelFifthValue != null) {
                        // read viewModel.fifthValue.getValue()
                        viewModelFifthValueGetValue = viewModelFifthValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNinthValue = null;
                    if (viewModel != null) {
                        // read viewModel.ninthValue
                        viewModelNinthValue = viewModel.ninthValue;
                    }
                    updateLiveDataRegistration(4, viewModelNinthValue);


                    if (viewModelNinthValue != null) {
                        // read viewModel.ninthValue.getValue()
                        viewModelNinthValueGetValue = viewModelNinthValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSixthValue = null;
                    if (viewModel != null) {
                        // read viewModel.sixthValue
                        viewModelSixthValue = viewModel.sixthValue;
                    }
                    updateLiveDataRegistration(5, viewModelSixthValue);


                    if (viewModelSixthValue != null) {
                        // read viewModel.sixthValue.getValue()
                        viewModelSixthValueGetValue = viewModelSixthValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdValue = null;
                    if (viewModel != null) {
                        // read viewModel.thirdValue
                        viewModelThirdValue = viewModel.thirdValue;
                    }
                    updateLiveDataRegistration(6, viewModelThirdValue);


                    if (viewModelThirdValue != null) {
                        // read viewModel.thirdValue.getValue()
                        viewModelThirdValueGetValue = viewModelThirdValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondValue = null;
                    if (viewModel != null) {
                        // read viewModel.secondValue
                        viewModelSecondValue = viewModel.secondValue;
                    }
                    updateLiveDataRegistration(7, viewModelSecondValue);


                    if (viewModelSecondValue != null) {
                        // read viewModel.secondValue.getValue()
                        viewModelSecondValueGetValue = viewModelSecondValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEighthValue = null;
                    if (viewModel != null) {
                        // read viewModel.eighthValue
                        viewModelEighthValue = viewModel.eighthValue;
                    }
                    updateLiveDataRegistration(8, viewModelEighthValue);


                    if (viewModelEighthValue != null) {
                        // read viewModel.eighthValue.getValue()
                        viewModelEighthValueGetValue = viewModelEighthValue.getValue();
                    }
            }
        }
        // The write phase repeats the read-phase masks so a text is set only when its value was
        // just read. Example: a firstValue change leaves dirtyFlags 0x2, and only the 0x602 test
        // here passes.
        if ((dirtyFlags & 0x680L) != 0) {

            // TextViewBindingAdapter.setText does not touch the view when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textD, viewModelSecondValueGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textC, viewModelFirstValueGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textI, viewModelSeventhValueGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textJ, viewModelEighthValueGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textE, viewModelThirdValueGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textK, viewModelNinthValueGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textF, viewModelFourthValueGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textH, viewModelSixthValueGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textG, viewModelFifthValueGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seventhValue
        flag 1 (0x2L): viewModel.firstValue
        flag 2 (0x4L): viewModel.fourthValue
        flag 3 (0x8L): viewModel.fifthValue
        flag 4 (0x10L): viewModel.ninthValue
        flag 5 (0x20L): viewModel.sixthValue
        flag 6 (0x40L): viewModel.thirdValue
        flag 7 (0x80L): viewModel.secondValue
        flag 8 (0x100L): viewModel.eighthValue
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
