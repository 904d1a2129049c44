/*
 * Switches the main fragment's pager among three pages when a bottom-navigation item is picked,
 * jumping without a smooth scroll: home goes to page 0, contacts to page 1 and mine to page 2. The
 * fragment is held from construction, and the pager is looked up again on each selection.
 */
package app.main;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.main.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavIfListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainFragment fragment;

    // 根据底部导航切换 ViewPager 页面（三个页面）
    @Override public final boolean onNavigationItemSelected(MenuItem item) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.menu_contacts) {
            ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(1, false);
        } else if (itemId == R.id.menu_home) {
            ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(0, false);
        } else if (itemId == R.id.menu_mine) {
            ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(2, false);
        }
        // True is returned for every item, including ids not matched above, so the bar marks any
        // tapped item as selected even when the page does not change.
        return true;
    }

    public MainNavIfListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
