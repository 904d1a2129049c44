/*
 * Holds three EditTexts, an ImageView and two TextViews of the password change screen, plus a
 * bindable ModifyPwdVM. The base itself binds nothing.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.modifypwd.ModifyPwdVM;

/** Binding base of fragment_modify_pwd. */
public abstract class FragmentModifyPwdBinding extends ViewDataBinding {
    public final EditText etNewPwd;
    public final EditText etNewPwdSecond;
    public final EditText originalPwdInput;
    public final ImageView pwdIcon;
    public final TextView tvModifyPwdConfirm;
    public final TextView tvPwdErrorTip;

    /**
     * Protected and without a setter here, so it stays null unless a subclass sets it.
     */
    @Bindable
    protected ModifyPwdVM mViewModel;

    /**
     * The three EditTexts come first and share one type. Their order (etNewPwd, etNewPwdSecond,
     * originalPwdInput) is the only thing tying each one to its field.
     */
    protected FragmentModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etNewPwd, EditText etNewPwdSecond, EditText originalPwdInput, ImageView pwdIcon,
            TextView tvModifyPwdConfirm, TextView tvNewPwdSecondTip, TextView tvNewPwdTip,
            TextView tvOriginalPwdTip, TextView tvPwdErrorTip, TextView tvSubNewPwdTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewPwd = etNewPwd;
        this.etNewPwdSecond = etNewPwdSecond;
        this.originalPwdInput = originalPwdInput;
        this.pwdIcon = pwdIcon;
        this.tvModifyPwdConfirm = tvModifyPwdConfirm;
        this.tvPwdErrorTip = tvPwdErrorTip;
    }
}
