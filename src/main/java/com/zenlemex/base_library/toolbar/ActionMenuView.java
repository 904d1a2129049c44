package com.zenlemex.base_library.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * The toolbar's menu view; its item listener hands nothing on unless a listener overrides it.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMenuItemClickListener {
        default boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }
}
