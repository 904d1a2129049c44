package com.zenlemex.xcapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the personal data layout. Each view field is final and set once in the
 * constructor.
 */
public abstract class FragmentPersonalDataBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    @NonNull
    public final android.view.View avatarRow;
    @NonNull
    public final android.view.View nameRow;
    @NonNull
    public final android.view.View phoneRow;
    @NonNull
    public final android.view.View addressRow;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView viewGenderLine;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.view.View viewBirthdayLine;
    /**
     * This field is written by the setVariable of the concrete binding class.
     */
    @Bindable
    public com.zenlemex.xcapp.module.main.mine.MineVM mMineVM;
    @Bindable
    public com.zenlemex.xcapp.module.personal.PersonalDataFragment.ProxyClick mListener;
    /**
     * The parameters must arrive in this order. The image views and the tvGenderFemale,
     * tvGenderMale, tvGender and tvRole parameters are accepted but not kept as fields.
     * viewGenderLine is typed as a TextView, so the view passed in must be one.
     */
    public FragmentPersonalDataBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout profileLayout
        , @NonNull android.view.View avatarRow
        , @NonNull android.view.View nameRow
        , @NonNull android.view.View phoneRow
        , @NonNull android.view.View addressRow
        , @NonNull android.widget.ImageView ivGenderFemale
        , @NonNull android.widget.ImageView ivGenderMale
        , @NonNull android.widget.ImageView ivAvatarChevron
        , @NonNull android.widget.ImageView ivNameChevron
        , @NonNull android.widget.ImageView ivPhoneChevron
        , @NonNull android.widget.ImageView ivAddressChevron
        , @NonNull androidx.constraintlayout.utils.widget.ImageFilterView ivAvatar
        , @NonNull android.widget.TextView tvGenderFemale
        , @NonNull android.widget.TextView tvGenderMale
        , @NonNull android.widget.TextView tvName
        , @NonNull android.widget.TextView tvPhone
        , @NonNull android.widget.TextView tvAddress
        , @NonNull android.widget.TextView tvGender
        , @NonNull android.widget.TextView viewGenderLine
        , @NonNull android.widget.TextView tvRole
        , @NonNull android.widget.TextView tvBirthday
        , @NonNull android.view.View viewBirthdayLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileLayout = profileLayout;
        this.avatarRow = avatarRow;
        this.nameRow = nameRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.viewGenderLine = viewGenderLine;
        this.tvBirthday = tvBirthday;
        this.viewBirthdayLine = viewBirthdayLine;
    }
}
