/*
 * Takes the pictures chosen in the picker and sends their file paths to the owner's web page as a
 * JSON array. Compressed items prefer compressPath and others prefer realPath, each falling back
 * to the other path when null. Cancelling does nothing.
 */
package app.web.jsevent

import com.zenlemex.xcapp.module.web.WebFragment
import com.zenlemex.xcapp.module.web.jsimpl.FileJsObject
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class FileJsObjectPictureCallback(private val owner: FileJsObject) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result != null) {
            val list = result.map { if (it.compressed) it.compressPath ?: it.realPath else it.realPath ?: it.compressPath }
            val s = Gson().toJson(list)
            val fragment: WebFragment = owner.fragment
            fragment.javaCallJS("window.FileJsBridge.onSelectedPicturesCallBack", s)
        }
    }

    override fun onCancel() {
    }
}
