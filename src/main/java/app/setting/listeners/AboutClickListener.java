/*
 * Counts quick taps on the About screen, keeping clickCount and lastClickTime on the fragment so
 * the count carries over from one click to the next. Once the count passes three, it navigates to
 * the constant screen through NavHelper.
 */
package app.setting.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.setting.AboutFragment;

import app.click.NavHelper;

public final class AboutClickListener implements View.OnClickListener {
    public AboutClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public final AboutFragment fragment;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = fragment.lastClickTime;
        // Taps more than a second apart reset the counter.
        if (lastClickTime != 0L && currentTimeMillis - lastClickTime >= 1000L) {
            // The tap that triggers the reset is not counted, and because lastClickTime becomes 0
            // the next tap starts a fresh run at 1.
            fragment.clickCount = 0;
            fragment.lastClickTime = 0L;
        } else {
            // Example: taps at t, t+300, t+600 and t+900 ms give counts 1, 2, 3 and 4, and only
            // the fourth passes the check below.
            fragment.clickCount++;
            fragment.lastClickTime = currentTimeMillis;
        }
        // More than three quick taps open the constants page.
        if (3 < fragment.clickCount) {
            NavController controller = fragment.nav();
            if (controller != null) {
                // Skipped when nav() returns null, so the taps are counted but nothing opens.
                NavHelper.navigateAction(controller, R.id.action_aboutFragment_to_constantFragment);
            }
        }
    }
}
