/*
 * For each non-null UserBean, copies the user's name and mobile number and a description built by
 * the fragment into three fields of the fragment's MineVM through set calls.
 */
package app.mine.repo;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.UserBean;
import com.zenlemex.xcapp.module.main.mine.MineFragment;
import com.zenlemex.xcapp.module.main.mine.MineVM;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver implements Observer<UserBean> {
    public final MineFragment fragment;

    public UserInfoObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(UserBean userBean) {
        MineFragment mineFragment = this.fragment;
        // A null UserBean is skipped, but for a non-null one the chained getObj().getUserInfo()
        // calls assume that obj and userInfo are present.
        if (userBean != null) {
            // mineVM must be assigned before the first update; each read checks it again and
            // throws an uninitialized-property exception if it is still null.
            MineVM mineVM = mineFragment.mineVM;
            if (mineVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mineVM");
                throw null;
            }
            MineVM mineVM1 = mineFragment.mineVM;
            if (mineVM1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mineVM");
                throw null;
            }
            mineVM1.name.set(userBean.getObj().getUserInfo().getNAME());
            MineVM mineVM2 = mineFragment.mineVM;
            if (mineVM2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mineVM");
                throw null;
            }
            mineVM2.info.set(userBean.getObj().getUserInfo().getMOBILE());
            MineVM mineVM3 = mineFragment.mineVM;
            if (mineVM3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mineVM");
                throw null;
            }
            // The description comes from getUserDescription on the fragment, which receives the
            // whole UserBean rather than a single field.
            mineVM3.description.set(mineFragment.getUserDescription(userBean));
        }
    }
}
