/*
 * Maps four bottom-navigation items to pager pages in menu order, jumping without animation: home
 * to 0, inspection to 1, contacts to 2 and mine to 3. Contacts is page 2 here but page 1 in the
 * three-page listener, so each listener must match the pager's page count and order.
 */
package app.main;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.main.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavSwitchListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainFragment fragment;

    // 根据底部导航切换 ViewPager 页面
    @Override public final boolean onNavigationItemSelected(MenuItem item) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(item, "item");
        // Unknown ids fall through with no page change, yet true is still returned, so the bar
        // highlights the item anyway.
        switch (item.getItemId()) {
            case R.id.menu_home:
                ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(0, false);
                break;
            case R.id.menu_inspection:
                ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(1, false);
                break;
            case R.id.menu_contacts:
                ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(2, false);
                break;
            case R.id.menu_mine:
                ((ViewPager2) fragment._$_findCachedViewById(com.zenlemex.xcapp.R.id.vpHome)).setCurrentItem(3, false);
                break;
        }
        return true;
    }

    public MainNavSwitchListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
