/*
 * Declares the view fields and the two bindable variables for the personal data screen. Because
 * the class is abstract, it is used only through a subclass that passes the views to the
 * constructor and sets the variables. The constructor hands the binding component, root and local
 * field count to ViewDataBinding unchanged, then stores eleven of the given views as final fields.
 * The two variables start as null and are plain fields, so writing them directly notifies nothing.
 */
package com.zenlemex.xcapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPersonalDataBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    /**
     * Typed as plain View, so code using these rows can call only View methods without a cast.
     */
    @NonNull
    public final android.view.View avatarRow;
    @NonNull
    public final android.view.View nameRow;
    @NonNull
    public final android.view.View phoneRow;
    @NonNull
    public final android.view.View addressRow;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView profileText;
    @NonNull
    public final android.widget.TextView sexText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.view.View viewBirthdayLine;
    @Bindable
    public com.zenlemex.xcapp.module.main.mine.MineVM mMineViewModel;
    /**
     * Handler for clicks on this screen; it is null until set.
     */
    @Bindable
    public com.zenlemex.xcapp.module.personal.PersonalDataFragment.ProxyClick mListener;
    /**
     * The parameters must arrive in this order. The image views and the tvGenderFemale,
     * tvGenderMale, tvGender and tvRole parameters are accepted but not kept as fields.
     * sexText is typed as a TextView, so the view passed in must be one.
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
        , @NonNull android.widget.TextView nameText
        , @NonNull android.widget.TextView phoneText
        , @NonNull android.widget.TextView profileText
        , @NonNull android.widget.TextView tvGender
        , @NonNull android.widget.TextView sexText
        , @NonNull android.widget.TextView tvRole
        , @NonNull android.widget.TextView timeText
        , @NonNull android.view.View viewBirthdayLine
    ) {
        // Must be the first statement. The local field count tells the base class how many
        // observable fields this layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileLayout = profileLayout;
        this.avatarRow = avatarRow;
        this.nameRow = nameRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.profileText = profileText;
        this.sexText = sexText;
        this.timeText = timeText;
        this.viewBirthdayLine = viewBirthdayLine;
    }
}
