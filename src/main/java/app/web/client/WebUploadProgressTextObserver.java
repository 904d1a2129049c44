/*
 * Turns each observed String file name into an uploading label and shows it in the WebFragment's
 * dialog through showDialog.
 */
package app.web.client;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.WebFragment;

import java.util.Arrays;

public final class WebUploadProgressTextObserver implements Observer {
    public WebUploadProgressTextObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final WebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String fileName = (String) obj;
        // Example: the value "b.png" is placed by %s at the end of the label.
        String text = String.format("\u6b63\u5728\u4e0a\u4f20 %s", Arrays.copyOf(new Object[]{fileName}, 1));
        fragment.showDialog(text);
    }
}
