/*
 * Exposes file and media actions to JavaScript in the WebFragment's web view. Bridge calls arrive
 * on a background thread, so methods that touch the fragment, its activity or its view model first
 * switch to the main thread in a coroutine. Deletion is limited to the app's media and cache
 * folders. The selection methods open a picker page or a gallery, whose results come back through
 * activity results or FileJsObjectPictureCallback. Upload stores the parsed path list on the
 * fragment and passes it to the view model's repository.
 */
package com.zenlemex.xcapp.module.web.jsimpl

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.zenlemex.jsbridge.FileJsBridge
import com.zenlemex.xcapp.module.web.WebFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zlylib.fileselectorlib.ui.FileSelectorActivity
import app.media.AuthSession
import app.web.image.GlideImageLoader
import app.web.jsevent.FileJsObjectPictureCallback
import base.util.checkNotEmpty
import com.zenlemex.hbhzz.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

class FileJsObject(val fragment: WebFragment) : FileJsBridge {

    @JavascriptInterface
    override fun deleteFile(filePath: String): String {
        // canonicalFile resolves ".." and symbolic links, so a path such as "<cache>/../x" is
        // judged by where it really points.
        val file = File(filePath).canonicalFile
        // Only files in the app's media or cache folders (those it hands the page) are deleted
        val dirs = fragment.mContext.externalMediaDirs.filterNotNull() + fragment.mContext.cacheDir
        // The trailing separator stops a sibling folder such as "cache2" from matching "cache".
        // JavaScript receives the string "true" or "false".
        if (dirs.none { file.path.startsWith(it.canonicalPath + File.separator) }) return false.toString()
        return file.delete().toString()
    }


    @JavascriptInterface
    override fun selectFiles() {
        GlobalScope.launch(Dispatchers.Main) {
            // Weak references keep this coroutine from holding a destroyed fragment or activity.
            val activityReference = WeakReference(fragment.activity)
            val fragmentReference = WeakReference(fragment)
            // Fill the shared file selector options, then open the selector page
            val options = com.zlylib.fileselectorlib.SelectOptions.getInstance()
            options.fileTypes = arrayOf<String>()
            options.sortType = 0.toString()
            options.showHidden = false
            options.maxCount = 10
            options.maxCount = 9
            options.showHidden = false
            options.sortType = 0.toString()
            options.requestCode = 2
            val context: Context? = activityReference.get()
            context?.let {
                val intent = Intent()
                intent.setClass(it, FileSelectorActivity::class.java)
                // Starting from the fragment sends the result for request code 2 to the fragment;
                // the activity starts the page only when the fragment reference is gone.
                fragmentReference.get()?.startActivityForResult(intent, options.requestCode)
                    ?: (it as AppCompatActivity).startActivityForResult(intent, options.requestCode)
            }
        }
    }

    @JavascriptInterface
    override fun uploadFiles(files: String) {
        files.checkNotEmpty("文件")
        //解析json字符串
        val listType = object : TypeToken<List<String>>() {}.type
        // Input such as ["/a.jpg","/b.png"] becomes a two-item list. Malformed JSON throws here,
        // before any coroutine starts.
        val fileList = Gson().fromJson<List<String>>(files, listType)

        GlobalScope.launch(Dispatchers.Main) {
            fragment.apply {
                this.upFileList = fileList
                showDialog("开始上传")
                webVM.apply {
                    // With no token the dialog still shows, but no upload is started.
                    AuthSession.token?.run {
                        repo.uploadFiles(fileList, uploadProgressLiveData, this, fileListLiveData, uploadErrorLiveData)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    override fun selectPictures(fileType: String, count: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // fileType must be a decimal string, or parseInt throws inside the coroutine. Mode 0
            // also lets images and videos be picked together.
            val modeType = Integer.parseInt(fileType)
            val picSelector = PictureSelector.create(fragment).openGallery(modeType)
            if (modeType == 0) {
                picSelector.isWithVideoImage(true)
            }
            val config = picSelector.selectionConfig
            config.V = true
            config.c0 = false
            picSelector.setPictureStyle(PictureParameterStyle.ofDefault())
            val style = PictureWindowAnimationStyle()
            style.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
            picSelector.setPictureWindowAnimationStyle(style)
            picSelector.imageEngine(GlideImageLoader.getInstance())
            config.maxSelectNum = count
            // mode 2 allows no extra selection here
            config.maxVideoSelectNum = if (config.chooseMode == 2) 0 else count
            picSelector.isCompress(true)
            picSelector.c(false)
            config.Y = true
            config.compressQuality = 80

            // The callback is given this bridge object to report the picked media.
            picSelector.forResult(FileJsObjectPictureCallback(this@FileJsObject))
        }
    }
}
