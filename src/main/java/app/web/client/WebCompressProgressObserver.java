/*
 * Turns each observed Integer progress into a percentage label and shows it in the
 * AndroidWebFragment's dialog through showDialog.
 */
package app.web.client;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.AndroidWebFragment;

import java.util.Arrays;

public final class WebCompressProgressObserver implements Observer {
    public WebCompressProgressObserver(AndroidWebFragment fragment) {
        this.fragment = fragment;
    }

    public final AndroidWebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Integer progress = (Integer) obj;
        // %% emits a literal percent sign, so a progress of 42 gives a label ending in "42%".
        String text = String.format("\u6b63\u5728\u538b\u7f29 %d%%", Arrays.copyOf(new Object[]{progress}, 1));
        fragment.showDialog(text);
    }
}
