/*
 * Shows or hides the fragment's tvUpgrade text from a Boolean update flag: true makes it visible,
 * while false hides it and, after a user-triggered check, reports that the app is current.
 */
package app.mine.repo;

import android.view.View;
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
        // A null Boolean throws here, so the observed value must never be null.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // Visibility is only changed when it differs.
            if (((TextView) mineFragment._$_findCachedViewById(R.id.tvUpgrade)).getVisibility() == View.GONE) {
                ((TextView) mineFragment._$_findCachedViewById(R.id.tvUpgrade)).setVisibility(View.VISIBLE);
            }
            return;
        }
        // isClicked is reset before the toast, so a later false update only hides the view and
        // does not repeat the message.
        if (mineFragment.isClicked) {
            mineFragment.isClicked = false;
            AppContext.showToast("你已经是最新版了");
        }
        if (((TextView) mineFragment._$_findCachedViewById(R.id.tvUpgrade)).getVisibility() == View.VISIBLE) {
            ((TextView) mineFragment._$_findCachedViewById(R.id.tvUpgrade)).setVisibility(View.GONE);
        }
    }
}
