/*
 * Binds the web fragment's platform android.webkit.WebView together with a slot for a WebVM view
 * model.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.web.WebVM;

public abstract class FragmentAndroidWebBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    /**
     * Left null by the constructor, and nothing in this class assigns it, so readers must handle
     * null.
     */
    @Nullable
    protected WebVM viewModel;

    protected FragmentAndroidWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView _webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = _webView;
    }
}
