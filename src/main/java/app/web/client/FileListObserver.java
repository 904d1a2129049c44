package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.MD5Model;
import com.zenlemex.xcapp.model.UpFilesResponse;
import com.zenlemex.xcapp.model.request.MD5Req;
import com.zenlemex.xcapp.module.web.WebFragment;
import com.zenlemex.xcapp.module.web.WebVM;

import app.media.AuthSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Reacts to a new list of uploaded files by closing the dialog, refreshing the fragment's two
 * lists and then asking for MD5 appearance counts.
 */
public final class FileListObserver implements Observer {
    public final WebFragment webFragment;

    public FileListObserver(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public final void onChanged(Object value) {
        WebFragment webFragment = this.webFragment;
        List<? extends UpFilesResponse.UpFilesBean> beans = (List) value;
        AppCompatDialog dialog = webFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Both lists are cleared first so they hold only this emission. imageFileList takes the
        // beans and md5List one MD5 per bean, in the same order.
        webFragment.imageFileList.clear();
        webFragment.md5List.clear();
        List<UpFilesResponse.UpFilesBean> upFiles = webFragment.imageFileList;
        upFiles.addAll(beans);
        for (UpFilesResponse.UpFilesBean bean : beans) {
            webFragment.md5List.add(bean.getFILE_MD5());
        }
        WebVM webVM = webFragment.webVM;
        // Reaching this point before webVM is set throws instead of sending a request.
        if (webVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webVM");
            throw null;
        }
        List<String> md5List = webFragment.md5List;
        String token = AuthSession.token;
        // Without a token no request is sent, so duplicateFileLiveData keeps whatever value it had.
        if (token != null) {
            MD5Req md5Req = new MD5Req(md5List);
            MutableLiveData<MD5Model> liveData = webVM.duplicateFileLiveData;
            webVM.getRepo().getMd5AppearCount(token, md5Req, liveData);
        }
    }
}
