/*
 * One shared, stateless focus listener that swaps a view's background, using number_bg while the
 * view has focus and number_bg_1 after focus leaves, and ignoring a null view.
 */
package app.login;

import android.view.View;

import com.zenlemex.hbhzz.R;

public final class InputFocusBackgroundListener implements View.OnFocusChangeListener {
    public static final InputFocusBackgroundListener INSTANCE = new InputFocusBackgroundListener();

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        if (b) {
            if (view != null) {
                view.setBackgroundResource(R.drawable.number_bg);
            }
        }
        else if (view != null) {
            view.setBackgroundResource(R.drawable.number_bg_1);
        }
    }
}
