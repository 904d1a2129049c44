package app.patrol.chaos

import com.zenlemex.base_library.util.LogUtil
import app.common.AppContext
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class MediaResultCallback(private val fragment: FourDisordersFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(list: MutableList<LocalMedia>?) {
        // The picker can return after the fragment is detached or removed, so its views and view
        // model are not touched then.
        if (fragment.isDetached || !fragment.isAdded) {
            return
        }
        // Files over 100 MB are marked so they fall through to the "too big" message
        list?.map {
            // 100 * 1024 * 1024 = 104,857,600 bytes. The marker ends in no matched extension, so
            // it reaches the last branch.
            if (it.size > 100 * 1024 * 1024) "too.big"
            else if (it.isCompressed) it.compressPath ?: it.path
            else it.path ?: it.compressPath
        }?.also {
            LogUtil.log(it.toString(), "图片路径")
        }?.forEach {
            when {

                // Suffix checks ignore case. Images are added as type 1 and .aac audio as type 2;
                // other formats are not added.
                it.endsWith(".jpg", true) || it.endsWith(".jpeg", true) || it.endsWith(".png", true) ->
                    fragment.addImageView2(it, 1)
                it.endsWith(".mp4", true) -> {
                    fragment.fourDisordersViewModel.compressVideo(it)
                }

                it.endsWith(".aac", true) -> {
                    fragment.addImageView2(it, 2)
                }
                it == "too.big" ->
                    AppContext.showToast("文件太大了，超过100M，请选择其他文件")
            }
        }
    }

    override fun onCancel() {
    }
}
