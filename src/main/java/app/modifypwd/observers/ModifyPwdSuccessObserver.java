/*
 * On a successful password change, shows a toast telling the user to log in again and posts null
 * to the shared app view model's tokenInfo; the emitted value itself is not read.
 */
package app.modifypwd.observers;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.base.BaseFragment;
import com.zenlemex.xcapp.module.modifypwd.ModifyPwdFragment;

import app.common.AppContext;

public final class ModifyPwdSuccessObserver implements Observer {
    public final ModifyPwdFragment fragment;

    public ModifyPwdSuccessObserver(ModifyPwdFragment modifyPwdFragment) {
        this.fragment = modifyPwdFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        AppContext.showToast("密码修改成功，请重新登录");
        // postValue delivers the null on the main thread later, so observers of tokenInfo react
        // after this method returns.
        baseFragment.getAppViewModel().tokenInfo.postValue(null);
    }
}
