/*
 * A single shared runnable that shows a short, centered toast with a fixed no-new-version message.
 * The toast uses a custom layout inflated against the application instance from BaseApp.
 */
package app.network;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlemex.base_library.base.BaseApp;
import com.zenlemex.hbhzz.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoUpdateToast implements Runnable {

    public static final NoUpdateToast INSTANCE = new NoUpdateToast();

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter("无新版本", "content");
        if (!TextUtils.isEmpty("无新版本")) {
            // Inflated with no parent, so the root view gets no layout params from a container;
            // the toast hosts it through setView.
            View inflate = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.custom_toast_layout, (ViewGroup) null);
            View findViewById = inflate.findViewById(R.id.tv_message);
            Intrinsics.checkNotNullExpressionValue(findViewById, "toastview.findViewById(R.id.tv_message)");
            ((TextView) findViewById).setText("无新版本");
            // Creating and showing a Toast needs a thread with a Looper, such as the main thread,
            // so this must run on one.
            Toast toast = new Toast(BaseApp.getInstance());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(inflate);
            toast.show();
        }
    }

}
