/*
 * Routes a scanned QR string to one of three screens. JSON that parses into a result bean opens
 * the QR login screen with its validate URL. Otherwise, a string starting with lowercase "http"
 * opens the detail screen with only its scheme and host, and any other string opens the plain text
 * screen with the raw content. Each route is skipped when the fragment has no nav controller.
 */
package app.main;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.click.NavHelper;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.model.QRResultBean;
import com.zenlemex.xcapp.module.main.MainFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QrScanResultObserver implements Observer<String> {
    public final MainFragment fragment;

    @Override public final void onChanged(String it) {
        MainFragment fragment = this.fragment;
        QRResultBean qrResultBean = null;
        try {
            qrResultBean = new Gson().fromJson(it,
                    new QrResultToken().getType());
        } catch (JsonSyntaxException e) {
            // 非 JSON 内容，按链接或文本处理
        }
        // A null bean covers both a parse failure and JSON that yields null.
        if (qrResultBean != null) {
            NavController nav = fragment.nav();
            if (nav != null) {
                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", qrResultBean.getValidateUrl());
                NavHelper.navigateAction(nav, R.id.action_mainFragment_to_QRLoginFragment, bundle);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The third argument is ignoreCase=false, so a string starting with "HTTP" goes to the
            // text screen.
            if (StringsKt.startsWith(it, "http", false)) {
                NavController nav2 = fragment.nav();
                if (nav2 != null) {
                    Bundle bundle2 = new Bundle();
                    // 只保留协议与主机部分
                    int slashIndex = StringsKt.indexOf(it, '/', 8, false);
                    String loadUrl = it;
                    if (slashIndex > 0) {
                        loadUrl = it.substring(0, slashIndex);
                        Intrinsics.checkNotNullExpressionValue(loadUrl, "this as java.lang.String…ing(startIndex, endIndex)");
                    }
                    bundle2.putString("loadUrl", loadUrl);
                    NavHelper.navigateAction(nav2, R.id.action_mainFragment_to_detailFragment, bundle2);
                }
            } else {
                NavController nav3 = fragment.nav();
                if (nav3 != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("content", it);
                    NavHelper.navigateAction(nav3, R.id.action_mainFragment_to_simpleTextFragment, bundle3);
                }
            }
        }

    }

    public QrScanResultObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
