package app.mine.repo;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.module.main.mine.MineFragment;

import app.common.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeVisibilityObserver implements Observer<Boolean> {
    public final MineFragment fragment;

    public UpgradeVisibilityObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        MineFragment mineFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        // A null Boolean fails this check with an exception instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            int i2 = R.id.tvUpgrade;
            // 8 is View.GONE and 0 is View.VISIBLE; visibility is only changed when it differs.
            if (((TextView) mineFragment._$_findCachedViewById(i2)).getVisibility() == 8) {
                ((TextView) mineFragment._$_findCachedViewById(i2)).setVisibility(0);
            }
            return;
        }
        // The message shows only while isClicked is set, and clearing it keeps later false
        // emissions silent.
        if (mineFragment.isClicked) {
            mineFragment.isClicked = false;
            AppContext.showToast("你已经是最新版了");
        }
        int i3 = R.id.tvUpgrade;
        if (((TextView) mineFragment._$_findCachedViewById(i3)).getVisibility() == 0) {
            ((TextView) mineFragment._$_findCachedViewById(i3)).setVisibility(8);
        }
    }
}
