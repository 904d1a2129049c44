/*
 * Binds a patrol form with ten TextViews, tvText0 to tvText9, each mirroring one String LiveData,
 * text0 to text9, on a FourDisordersViewModel. The other views are only looked up and handed to
 * the base class. In mDirtyFlags, bits 0x1 through 0x200 mark a change in text0 through text9
 * (local fields 0 to 9), 0x400 marks a new view model and 0x800 a full refresh. Change callbacks
 * and setVariable set bits, and executeBindings takes and clears them. It then rereads and redraws
 * only the texts whose mask matches, each mask being the text's own bit plus 0x400 and 0x800.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentFourDisordersBindingImpl extends FragmentFourDisordersBinding  {

    /**
     * Assigns the untagged views to slots 12 to 68. Slots 0 to 11 are filled from tagged views,
     * which together make up the 69-slot array built in the public constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view1, 12);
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
        sViewsWithIds.put(R.id.tv0, 24);
        sViewsWithIds.put(R.id.tv1, 25);
        sViewsWithIds.put(R.id.tv2, 26);
        sViewsWithIds.put(R.id.tv3, 27);
        sViewsWithIds.put(R.id.tv4, 28);
        sViewsWithIds.put(R.id.tv5, 29);
        sViewsWithIds.put(R.id.tv6, 30);
        sViewsWithIds.put(R.id.tv7, 31);
        sViewsWithIds.put(R.id.tv8, 32);
        sViewsWithIds.put(R.id.tv9, 33);
        sViewsWithIds.put(R.id.tv10, 34);
        sViewsWithIds.put(R.id.tv11, 35);
        sViewsWithIds.put(R.id.clEvidenceLayoutPic, 36);
        sViewsWithIds.put(R.id.flowMediaPic, 37);
        sViewsWithIds.put(R.id.flCameraPic, 38);
        sViewsWithIds.put(R.id.tv12, 39);
        sViewsWithIds.put(R.id.clEvidenceLayoutVideo, 40);
        sViewsWithIds.put(R.id.flowMediaVideo, 41);
        sViewsWithIds.put(R.id.flCameraVideo, 42);
        sViewsWithIds.put(R.id.spacer0, 43);
        sViewsWithIds.put(R.id.view2, 44);
        sViewsWithIds.put(R.id.tv13, 45);
        sViewsWithIds.put(R.id.line12, 46);
        sViewsWithIds.put(R.id.tv14, 47);
        sViewsWithIds.put(R.id.desc, 48);
        sViewsWithIds.put(R.id.line13, 49);
        sViewsWithIds.put(R.id.pic, 50);
        sViewsWithIds.put(R.id.clEvidenceLayoutPic2, 51);
        sViewsWithIds.put(R.id.flowMediaPic2, 52);
        sViewsWithIds.put(R.id.flCameraPic2, 53);
        sViewsWithIds.put(R.id.line14, 54);
        sViewsWithIds.put(R.id.video, 55);
        sViewsWithIds.put(R.id.clEvidenceLayoutVideo2, 56);
        sViewsWithIds.put(R.id.flowMediaVideo2, 57);
        sViewsWithIds.put(R.id.flCameraVideo2, 58);
        sViewsWithIds.put(R.id.line15, 59);
        sViewsWithIds.put(R.id.file, 60);
        sViewsWithIds.put(R.id.clEvidenceLayoutFile, 61);
        sViewsWithIds.put(R.id.flowMediaFile, 62);
        sViewsWithIds.put(R.id.flCameraFile, 63);
        sViewsWithIds.put(R.id.spacer, 64);
        sViewsWithIds.put(R.id.view3, 65);
        sViewsWithIds.put(R.id.cancel, 66);
        sViewsWithIds.put(R.id.confirm, 67);
        sViewsWithIds.put(R.id.spacer2, 68);
    }
    /**
     * The root FrameLayout from slot 0. The base class has no field for it, so it is held here in
     * order to clear its tag.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the view tree once into 69 slots, and the private constructor casts them
     * in the order the base constructor expects.
     */
    public FragmentFourDisordersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, null, sViewsWithIds));
    }
    private FragmentFourDisordersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one per LiveData text0 to text9, and must match ids 0 to 9
        // in updateLiveDataRegistration and onFieldChange. Many arguments share a type (View,
        // TextView, Space), so a cast moved out of place would still compile but wire the wrong
        // view.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[48]
            , (android.widget.TextView) bindings[60]
            , (com.zenlemex.xcapp.common.customview.CameraFrameLayout) bindings[63]
            , (com.zenlemex.xcapp.common.customview.CameraFrameLayout) bindings[38]
            , (com.zenlemex.xcapp.common.customview.CameraFrameLayout) bindings[53]
            , (com.zenlemex.xcapp.common.customview.CameraFrameLayout) bindings[42]
            , (com.zenlemex.xcapp.common.customview.CameraFrameLayout) bindings[58]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[62]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[37]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[52]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[41]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[57]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[64]
            , (android.widget.Space) bindings[43]
            , (android.widget.Space) bindings[68]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[65]
            );
        // Clears the binding tags that mapBindings matched on, for the ten views this class writes
        // text into.
        this.tvText6.setTag(null);
        this.tvText3.setTag(null);
        this.tvText5.setTag(null);
        this.tvText1.setTag(null);
        this.tvText9.setTag(null);
        this.tvText0.setTag(null);
        this.tvText7.setTag(null);
        // Slot 11 holds the included toolbar's root. It is bound only when non-null, and the
        // returned binding is not stored.
        if (bindings[11] != null) {
            IncludeToolbarBinding.bind((View) bindings[11]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText2.setTag(null);
        this.tvText8.setTag(null);
        this.tvText4.setTag(null);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x800, so the
        // first pass refreshes all ten texts.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x800 is part of every per-text mask (0xc01 through 0xe00), so this one bit rereads and
     * redraws every text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings; each pass zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only BR.vm is accepted; other ids return false. A new view model sets 0x400, which sits in
     * every per-text mask, so the next pass registers all ten LiveData objects of the new model in
     * place of the old ones.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mViewModel = (com.zenlemex.xcapp.module.patrol.chaos.FourDisordersViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dispatches on the local field id that was given to updateLiveDataRegistration. Ids outside 0
     * to 9 return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelText0(fieldId);
            }
            case 1 : {
                return onChangeViewModelText1(fieldId);
            }
            case 2 : {
                return onChangeViewModelText2(fieldId);
            }
            case 3 : {
                return onChangeViewModelText3(fieldId);
            }
            case 4 : {
                return onChangeViewModelText4(fieldId);
            }
            case 5 : {
                return onChangeViewModelText5(fieldId);
            }
            case 6 : {
                return onChangeViewModelText6(fieldId);
            }
            case 7 : {
                return onChangeViewModelText7(fieldId);
            }
            case 8 : {
                return onChangeViewModelText8(fieldId);
            }
            case 9 : {
                return onChangeViewModelText9(fieldId);
            }
        }
        return false;
    }
    /**
     * Accepts only BR._all, which a LiveData change reports, and sets bit 0x1 for text0. Any other
     * field id returns false and leaves the flags unchanged.
     */
    public final boolean onChangeViewModelText0(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text1 maps to bit 0x2, which mask 0xc02 tests.
     */
    public final boolean onChangeViewModelText1(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text2 maps to bit 0x4, which mask 0xc04 tests.
     */
    public final boolean onChangeViewModelText2(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text3 maps to bit 0x8, which mask 0xc08 tests.
     */
    public final boolean onChangeViewModelText3(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text4 maps to bit 0x10, which mask 0xc10 tests.
     */
    public final boolean onChangeViewModelText4(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text5 maps to bit 0x20, which mask 0xc20 tests.
     */
    public final boolean onChangeViewModelText5(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text6 maps to bit 0x40, which mask 0xc40 tests.
     */
    public final boolean onChangeViewModelText6(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text7 maps to bit 0x80, which mask 0xc80 tests.
     */
    public final boolean onChangeViewModelText7(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text8 maps to bit 0x100. Together with 0x400 and 0x800 this gives mask 0xd00.
     */
    public final boolean onChangeViewModelText8(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * text9 maps to bit 0x200. Together with 0x400 and 0x800 this gives mask 0xe00.
     */
    public final boolean onChangeViewModelText9(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A LiveData change arriving mid-pass then
        // sets new bits and schedules another pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlemex.xcapp.module.patrol.chaos.FourDisordersViewModel viewModel = mViewModel;
        LiveData viewModelText0 = null;
        LiveData viewModelText1 = null;
        LiveData viewModelText2 = null;
        LiveData viewModelText3 = null;
        LiveData viewModelText4 = null;
        LiveData viewModelText5 = null;
        LiveData viewModelText6 = null;
        LiveData viewModelText7 = null;
        LiveData viewModelText8 = null;
        LiveData viewModelText9 = null;
        java.lang.String viewModelText0GetValue = null;
        java.lang.String viewModelText1GetValue = null;
        java.lang.String viewModelText2GetValue = null;
        java.lang.String viewModelText3GetValue = null;
        java.lang.String viewModelText4GetValue = null;
        java.lang.String viewModelText5GetValue = null;
        java.lang.String viewModelText6GetValue = null;
        java.lang.String viewModelText7GetValue = null;
        java.lang.String viewModelText8GetValue = null;
        java.lang.String viewModelText9GetValue = null;

        // 0xfff covers all twelve bits, so this outer test passes whenever anything is dirty. The
        // inner masks then pick which texts to reread.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is 0x1 (text0) plus 0x400 (new view model) plus 0x800 (full refresh). Example:
            // if only text5 changed, the flags are 0x20. Every inner test except 0xc20 then fails,
            // so only text5 is read and only tvText5 is set.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text0
                    viewModelText0 = viewModel.text0;
                }
                // Registering under id 0 routes this LiveData's changes to onChangeViewModelText0.
                // Passing null, when there is no view model, drops the earlier observer.
                updateLiveDataRegistration(0, viewModelText0);

                // A null LiveData or a LiveData with no value leaves the string null, so the
                // TextView receives null text.
                if (viewModelText0 != null) {
                    viewModelText0GetValue = (java.lang.String) viewModelText0.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text1
                    viewModelText1 = viewModel.text1;
                }
                updateLiveDataRegistration(1, viewModelText1);

                if (viewModelText1 != null) {
                    viewModelText1GetValue = (java.lang.String) viewModelText1.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text2
                    viewModelText2 = viewModel.text2;
                }
                updateLiveDataRegistration(2, viewModelText2);

                if (viewModelText2 != null) {
                    viewModelText2GetValue = (java.lang.String) viewModelText2.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text3
                    viewModelText3 = viewModel.text3;
                }
                updateLiveDataRegistration(3, viewModelText3);

                if (viewModelText3 != null) {
                    viewModelText3GetValue = (java.lang.String) viewModelText3.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text4
                    viewModelText4 = viewModel.text4;
                }
                updateLiveDataRegistration(4, viewModelText4);

                if (viewModelText4 != null) {
                    viewModelText4GetValue = (java.lang.String) viewModelText4.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text5
                    viewModelText5 = viewModel.text5;
                }
                updateLiveDataRegistration(5, viewModelText5);

                if (viewModelText5 != null) {
                    viewModelText5GetValue = (java.lang.String) viewModelText5.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text6
                    viewModelText6 = viewModel.text6;
                }
                updateLiveDataRegistration(6, viewModelText6);

                if (viewModelText6 != null) {
                    viewModelText6GetValue = (java.lang.String) viewModelText6.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text7
                    viewModelText7 = viewModel.text7;
                }
                updateLiveDataRegistration(7, viewModelText7);

                if (viewModelText7 != null) {
                    viewModelText7GetValue = (java.lang.String) viewModelText7.getValue();
                }
            }
            // 0xd00 is 0x100 (text8) plus 0xc00. It looks different from the lower masks only
            // because 0x100 shares a hex digit with 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text8
                    viewModelText8 = viewModel.text8;
                }
                updateLiveDataRegistration(8, viewModelText8);

                if (viewModelText8 != null) {
                    viewModelText8GetValue = (java.lang.String) viewModelText8.getValue();
                }
            }
            // 0xe00 is 0x200 (text9) plus 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text9
                    viewModelText9 = viewModel.text9;
                }
                updateLiveDataRegistration(9, viewModelText9);

                if (viewModelText9 != null) {
                    viewModelText9GetValue = (java.lang.String) viewModelText9.getValue();
                }
            }
        }
        // Each setText uses the same mask as the read that filled its string. A text that was not
        // reread is therefore never overwritten with its local's null default. The order of these
        // calls does not matter, because each view depends on one text only.
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.tvText6, viewModelText6GetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.tvText3, viewModelText3GetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvText5, viewModelText5GetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.tvText1, viewModelText1GetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.tvText9, viewModelText9GetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.tvText0, viewModelText0GetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvText7, viewModelText7GetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvText2, viewModelText2GetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.tvText8, viewModelText8GetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.tvText4, viewModelText4GetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
