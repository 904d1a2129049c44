/*
 * Loads previously uploaded files into FourDisordersFragment. Each non-empty List of
 * UpFilesToDbBean is logged and added to uploadedFileBeanList. Each bean's URL is then turned into
 * a camera layout. URLs that do not start with "http" are Base64-decoded as UTF-8 first. The bean
 * type picks the layout kind: "0" gives 1, "1" gives 3, "2" gives 2, and any other type adds
 * nothing.
 */
package app.patrol.chaos;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.UpFilesToDbBean;
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import app.network.Base64Decoder;
import com.zenlemex.base_library.util.LogUtil;

public final class UploadFileListObserver implements Observer {
    public final FourDisordersFragment fragment;

    public UploadFileListObserver(FourDisordersFragment fourDisordersFragment) {
        this.fragment = fourDisordersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FourDisordersFragment fragment = this.fragment;
        Collection collection = (List) obj;
        // The list is logged even when it is empty.
        LogUtil.log(String.valueOf(collection), "数据---");
        // An empty list changes neither uploadedFileBeanList nor the layouts.
        if (!collection.isEmpty()) {
            // Only this emission's beans go to the grid; those kept from earlier ones are there already.
            fragment.uploadedFileBeanList.addAll(collection);
            for (UpFilesToDbBean bean : (List<UpFilesToDbBean>) obj) {
                bean.getUrl();
                // A null URL would throw at the startsWith check below.
                String url = bean.getUrl();
                // URLs without "http" are stored encoded
                if (!url.startsWith("http")) {
                    byte[] bytes = Base64Decoder.decode(url);
                    Charset charset = StandardCharsets.UTF_8;
                    new String(bytes, charset);
                    // Decoded bytes are read as UTF-8, so the stored form must be Base64 of UTF-8
                    // text.
                    byte[] decoded = Base64Decoder.decode(url);
                    url = new String(decoded, charset);
                }
                // A switch on a String throws NullPointerException if getType returns null.
                switch (bean.getType()) {
                    case "0":
                        fragment.addCameraLayout(url, 1);
                        continue;
                    case "1":
                        fragment.addCameraLayout(url, 3);
                        continue;
                    case "2":
                        fragment.addCameraLayout(url, 2);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
