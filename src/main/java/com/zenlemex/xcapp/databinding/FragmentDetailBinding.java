/*
 * Binds the detail fragment's WebView, which is the com.tencent.smtt.sdk class rather than
 * android.webkit's, together with a slot for a DetailVM view model.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.zenlemex.xcapp.module.details.DetailVM;

public abstract class FragmentDetailBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    /**
     * Starts null, and this class has no setter for it.
     */
    @Nullable
    protected DetailVM viewModel;

    protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView _webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = _webView;
    }
}
