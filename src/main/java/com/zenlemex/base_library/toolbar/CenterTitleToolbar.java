package com.zenlemex.base_library.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar whose title is centred.
 */
public class CenterTitleToolbar extends Toolbar {
    private TextView titleView;

    public CenterTitleToolbar(Context context) {
        super(context);
    }

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Created on first use: the super constructor may set a title before this class's fields exist.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setTextSize(18);
            titleView.setTextColor(Color.WHITE);
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }
}
