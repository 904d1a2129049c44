/*
 * Turns each observed String file name into an uploading label and shows it in the
 * AndroidWebFragment's dialog through showDialog.
 */
package app.web.client;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.AndroidWebFragment;

import java.util.Arrays;

public final class WebUploadProgressObserver implements Observer {
    public WebUploadProgressObserver(AndroidWebFragment fragment) {
        this.fragment = fragment;
    }

    public final AndroidWebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String fileName = (String) obj;
        // %s inserts the name as given, so "a.jpg" gives a label ending in "a.jpg".
        String text = String.format("\u6b63\u5728\u4e0a\u4f20 %s", Arrays.copyOf(new Object[]{fileName}, 1));
        fragment.showDialog(text);
    }
}
