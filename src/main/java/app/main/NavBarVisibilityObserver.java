/*
 * Shows or hides the main fragment's bottom navigation bar from an observed Boolean value.
 */
package app.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.module.main.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NavBarVisibilityObserver implements Observer<Boolean> {
    public final MainFragment fragment;

    @Override public final void onChanged(Boolean it) {
        MainFragment fragment = this.fragment;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) fragment._$_findCachedViewById(R.id.btnNav);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // False uses GONE rather than INVISIBLE, so the bar gives up its layout space; a null
        // value throws at the check above.
        bottomNavigationView.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public NavBarVisibilityObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
