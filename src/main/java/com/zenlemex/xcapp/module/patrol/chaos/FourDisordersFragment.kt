/*
 * Lets the user view a record passed in the fragment arguments and attach pictures, videos and
 * other files to it, each shown as a thumbnail tile in a Flow row. init copies the record's fields
 * into the ViewModel's text values and asks the repository for the record's existing files;
 * observe() hands that LiveData to UploadFileListObserver. Tapping an add tile either opens a
 * bottom dialog whose camera and gallery listeners come back through onActivityResult, or launches
 * FileSelectorActivity with FILE_REQUEST_CODE. Returned media is compressed where needed, then
 * addImageView2 records a ReportFileBean in a per-type list and addCameraLayout2 builds its tile;
 * closing a tile undoes both and drops the matching uploaded entry. The bean lists, tile lists and
 * uploadedFileBeanList are the shared state these paths keep in step.
 */
package com.zenlemex.xcapp.module.patrol.chaos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common.ext.initToolbar
import app.common.ext.showToast
import app.patrol.chaos.CameraClickListener
import app.patrol.chaos.CompressProgressObserver
import app.patrol.chaos.CompressResultObserver
import app.patrol.chaos.PhotoPickClickListener
import app.patrol.chaos.UploadFileListObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenlemex.hbhzz.BR
import com.zenlemex.base_library.base.BaseVmFragment
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.base_library.util.log
import com.zenlemex.xcapp.R
import app.media.AuthSession
import com.zenlemex.xcapp.common.customview.CameraFrameLayout
import com.zenlemex.xcapp.common.customview.PlayImageView
import com.zenlemex.xcapp.common.dialog.BottomDialog
import com.zenlemex.xcapp.databinding.FragmentFourDisordersBinding
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.ReportFileBean
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.FileListRequestBody
import fileselector.config.FileSelectorConfig
import com.forjrking.lubankt.Luban
import com.zlylib.fileselectorlib.ui.FileSelectorActivity
import java.lang.ref.WeakReference

/**
 * 四乱问题上报
 * 拍照或拍视频
 */
class FourDisordersFragment : BaseVmFragment<FragmentFourDisordersBinding>() {

    /**
     * Assigned in initViewModel. getDataBindingConfig, init and observe all read it, so
     * initViewModel has to run before any of them or the lateinit access throws.
     */
    lateinit var fourDisordersViewModel: FourDisordersViewModel
    /**
     * Filled in init from the "bean" argument. It stays null when that argument is missing, and
     * then no text is set and no file list is requested.
     */
    private var bean: HzzQSlMatterListModel? = null
    /**
     * Cap applied separately to each of the three bean lists. addImageView2 refuses a tenth entry
     * with a toast, and addCameraLayout2 hides that row's add tile when the ninth arrives.
     */
    private val MAX_IMAGE_COUNT = 9//添加媒体的最大数量
    /**
     * Written into the file selector config before launch and matched in onActivityResult to route
     * the selector's results.
     */
    private val FILE_REQUEST_CODE = 1111
    @JvmField
    val REQUEST_CODE = 1
    /**
     * Set in onClick to 0, 1 or 2 for the picture, video or file add tile last tapped.
     */
    @JvmField
    var flag = 0
    /**
     * Runtime permission names for camera, audio recording and storage access, held as a public
     * field.
     */
    @JvmField
    val mPermissions = arrayOf(
        "android.permission.CAMERA",
        "android.permission.RECORD_AUDIO",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Entries are matched to tiles by url equal to the tile bean's filePath. Closing a tile
     * removes only the first such match.
     */
    @JvmField
    val uploadedFileBeanList = mutableListOf<UpFilesToDbBean>()

    /**图片*/
    val fileBeanListImg = mutableListOf<ReportFileBean>()

    /**视频*/
    val fileBeanListVideo = mutableListOf<ReportFileBean>()

    /**其他*/
    val fileBeanListOther = mutableListOf<ReportFileBean>()
    /**
     * Tile views of the picture row, appended by both addCameraLayout and addCameraLayout2, so the
     * last element is the tile just built. Close handlers remove their own tile from the list.
     */
    val cameraListImg = mutableListOf<CameraFrameLayout>()
    val cameraListVideo = mutableListOf<CameraFrameLayout>()
    /**
     * Filled only by addCameraLayout2's fallback branch, which takes every fileType other than 1
     * and 3.
     */
    val cameraListFile = mutableListOf<CameraFrameLayout>()

    /** 选择拿取资源的方式
     * @param type 1(图片)，2(视频)
     */
    private fun showChooseCameraDialog(type: Int) {
        // A new dialog is built on every call, so each opening gets fresh listeners carrying the
        // current remaining count.
        val dialog = BottomDialog()
        dialog.create(
            mContext, com.zenlemex.hbhzz.R.style.BottomSheetDialog,
            com.zenlemex.hbhzz.R.layout.bottom_choose_camera_dialog
        )
        // Relies on create having set contentView; the !! throws otherwise.
        dialog.contentView!!.findViewById<TextView>(com.zenlemex.hbhzz.R.id.tvCamera)
            .setOnClickListener(CameraClickListener(this, dialog))

        // Remaining slots passed to the gallery listener. With 3 pictures already added, type 1
        // gives 9 - 3 = 6. Any type other than 1 counts fileBeanListVideo, so the type 2 used for
        // videos reads the video list.
        val image = when (type) {
            1 -> MAX_IMAGE_COUNT - fileBeanListImg.size
            else -> MAX_IMAGE_COUNT - fileBeanListVideo.size
        }

        dialog.contentView!!.findViewById<TextView>(com.zenlemex.hbhzz.R.id.tvPicture)
            .setOnClickListener(PhotoPickClickListener(this, type, image, dialog))
        // The cancel label is an empty string, and the callback only dismisses the dialog.
        dialog.setCancelButton("") { dialog.dismiss() }
        dialog.show()

    }

    /**添加文件，超出数量上限时提示*/
    fun addImageView2(path: String, type: Int, upload: Boolean = false) {
        // Routes on the type: 1 goes to the picture list, 3 to the video list, and anything else,
        // including the 4 used for selector results, to the other-files list. The bean is added
        // before addCameraLayout2 runs because that method reads the list size to decide whether
        // to hide the add tile. upload defaults to false and is stored in the bean unchanged.
        when (type) {
            1 -> { //图片
                // The check runs before the add, so a list holding 8 accepts one more and a list
                // holding 9 only gets the toast.
                if (MAX_IMAGE_COUNT == fileBeanListImg.size) {
                    showToast("每项最多只能添加${MAX_IMAGE_COUNT}条数据")
                } else {
                    val reportFileBean = ReportFileBean(path, type, upload)
                    fileBeanListImg.add(reportFileBean)
                    addCameraLayout2(reportFileBean)
                }
            }

            3 -> { //视频
                if (MAX_IMAGE_COUNT == fileBeanListVideo.size) {
                    showToast("每项最多只能添加${MAX_IMAGE_COUNT}条数据")
                } else {
                    val reportFileBean = ReportFileBean(path, type, upload)
                    fileBeanListVideo.add(reportFileBean)
                    addCameraLayout2(reportFileBean)
                }
            }

            else -> {
                if (MAX_IMAGE_COUNT == fileBeanListOther.size) {
                    showToast("每项最多只能添加${MAX_IMAGE_COUNT}条数据")
                } else {
                    val reportFileBean = ReportFileBean(path, type, upload)
                    fileBeanListOther.add(reportFileBean)
                    addCameraLayout2(reportFileBean)
                }
            }
        }
    }

    /** 移除CameraFrameLayout
     * @param view 当前view
     * @param type 1(图片)，3(视频)
     */
    private fun removeCameraLayout(view: CameraFrameLayout, type: Int) {
        // Works on the first set of rows (clEvidenceLayoutPic, clEvidenceLayoutVideo), not the
        // ones ending in 2. Only types 1 and 3 act, and the bean and tile lists are left
        // untouched. The view leaves both its ConstraintLayout parent and the Flow's references,
        // then the add tile is shown again because a slot has been freed.
        when (type) {
            1 -> {
                mBinding?.root?.apply {
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutPic).removeView(
                        view
                    )
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic).removeView(view)
                    if (findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic).visibility == View.GONE) {
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic).visibility =
                            View.VISIBLE
                    }
                }
            }

            3 -> {
                mBinding?.root?.apply {
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutVideo).removeView(
                        view
                    )
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo).removeView(view)
                    if (findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo).visibility == View.GONE) {
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Builds a tile in the first set of picture or video rows; for any other type the view is
     * created but attached nowhere. Unlike addCameraLayout2, it tags the image with the raw path
     * string, hides the new tile's close icon, attaches no close handler, and hides the add tile
     * whatever the tile count.
     */
    fun addCameraLayout(path: String, type: Int) {
        val view = CameraFrameLayout(mContext)
        // Flow keeps its members as a list of view ids, so the tile needs a unique id before the
        // Flow can reference it.
        view.id = View.generateViewId()

        mBinding?.root?.apply {
            when (type) {
                1 -> { //图片
                    // A Flow positions only views that are children of its own ConstraintLayout,
                    // so the tile joins that parent first.
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutPic)?.addView(
                        view
                    )
                    // 图片
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic).removeView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraPic
                        )
                    )
                    // Removing the add tile and adding it back after the new tile keeps the add
                    // tile last in the Flow's order. For example, [tile1, add] becomes [tile1,
                    // tile2, add].
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic).addView(view)
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic).addView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraPic
                        )
                    )
                    cameraListImg.add(view)
                    findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic).visibility =
                        View.GONE

                    val imageView =
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic)
                            .findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose)
                    imageView.visibility = View.GONE
                    // The list's last element is the view added just above, so these lookups reach
                    // the new tile's own children.
                    cameraListImg[cameraListImg.lastIndex].findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose).visibility =
                        View.GONE
                    cameraListImg[cameraListImg.lastIndex].findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera)
                        .apply {
                            setType(type)
                            // The tag is a String here. The close handlers in addCameraLayout2
                            // cast the tag to ReportFileBean, so they expect tiles built by that
                            // method.
                            tag = path
                            Glide.with(mContext).load(path).centerCrop().into(this)
                        }
                }
                3 -> { //视频
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutVideo)?.addView(
                        view
                    )
                    //  视频
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo).removeView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraVideo
                        )
                    )
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo).addView(view)
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo).addView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraVideo
                        )
                    )
                    cameraListVideo.add(view)
                    findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo).visibility =
                        View.GONE

                    val imageView =
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo)
                            .findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose)
                    imageView.visibility = View.GONE
                    cameraListVideo[cameraListVideo.lastIndex].findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose).visibility =
                        View.GONE
                    cameraListVideo[cameraListVideo.lastIndex].findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera)
                        .apply {
                            setType(type)
                            tag = path
                            // 视频取第1秒的画面作为缩略图
                            val requestManager = Glide.with(mContext)
                            synchronized(requestManager) {
                                // frame takes microseconds, so 1000000 selects the frame at one
                                // second. The option becomes a default of the RequestManager for
                                // mContext rather than of this single request, and the lock covers
                                // only that change.
                                requestManager.setDefaultRequestOptions(RequestOptions().frame(1000000))
                            }
                            requestManager.load(path).centerCrop().into(this)
                        }
                }
            }
        }

    }

    /**
     * Uses the same Flow ordering as addCameraLayout, on the rows ending in 2 plus the file row,
     * chosen by fileType: 1 for pictures, 3 for videos, anything else for files. Each tile's image
     * tag is the bean itself, which its close handler reads back to know what to remove.
     */
    private fun addCameraLayout2(reportFileBean: ReportFileBean) {
        val view = CameraFrameLayout(mContext)
        view.id = View.generateViewId()

        mBinding?.root?.apply {
            when (reportFileBean.fileType) {
                1 -> { //图片
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutPic2)?.addView(
                        view
                    )
                    // 图片
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic2).removeView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraPic2
                        )
                    )
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic2).addView(view)
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic2).addView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraPic2
                        )
                    )
                    cameraListImg.add(view)

                    // The handler captures this tile's view, so each close icon removes only its
                    // own tile. It undoes addImageView2 in order: the tile leaves the layout and
                    // the Flow, the add tile is shown again, the view leaves cameraListImg, the
                    // bean leaves fileBeanListImg, then the first uploaded entry whose url equals
                    // the bean's filePath goes. Example: with 9 pictures the add tile is hidden;
                    // closing one leaves 8 and shows it again.
                    clickNoRepeat(view.findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose)) {
                        // clickNoRepeat hands the clicked view to the callback, and the id check
                        // limits the action to the close icon.
                        if (it.id == com.zenlemex.hbhzz.R.id.ivCameraClose) {
                            mBinding?.root?.apply {
                                findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutPic2).removeView(
                                    view
                                )
                                findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaPic2).removeView(view)
                                if (findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic2).visibility == View.GONE) {
                                    findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic2).visibility =
                                        View.VISIBLE
                                }
                            }
                            cameraListImg.remove(view)
                            val fileBean =
                                view.findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera).tag as ReportFileBean
                            // remove drops the first element equal to the bean, as judged by
                            // ReportFileBean's equals.
                            fileBeanListImg.remove(fileBean)
                            //同步移除已上传列表中的对应文件
                            if (uploadedFileBeanList.isNotEmpty()) {
                                // The loop breaks right after removeAt, so it never keeps walking
                                // indices that the removal has shifted.
                                for (i in uploadedFileBeanList.indices) {
                                    if (uploadedFileBeanList[i].url == fileBean.filePath) {
                                        uploadedFileBeanList.removeAt(i)
                                        break
                                    }
                                }

                            }
                        }
                    }

                    // The bean list already holds the new bean at this point, so the ninth
                    // addition hides the add tile and any lower count keeps it visible.
                    if (fileBeanListImg.size == MAX_IMAGE_COUNT) {
                        //数量达到上限时隐藏添加按钮
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic2).visibility =
                            View.GONE
                    } else {
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic2).visibility =
                            View.VISIBLE
                    }

                    // lastIndex points at the view appended just above, the tile this bean belongs
                    // to.
                    cameraListImg[cameraListImg.lastIndex].findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera)
                        .apply {
                            setType(reportFileBean.fileType)
                            tag = reportFileBean
                            Glide.with(mContext).load(reportFileBean.filePath).centerCrop().into(this)
                        }
                }
                3 -> { //视频
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutVideo2)?.addView(
                        view
                    )
                    //  视频
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo2).removeView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraVideo2
                        )
                    )
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo2).addView(view)
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo2).addView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraVideo2
                        )
                    )
                    cameraListVideo.add(view)

                    // Same close flow as the picture row, applied to cameraListVideo,
                    // fileBeanListVideo and the video rows.
                    clickNoRepeat(view.findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose)) {
                        if (it.id == com.zenlemex.hbhzz.R.id.ivCameraClose) {
                            mBinding?.root?.apply {
                                findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutVideo2).removeView(
                                    view
                                )
                                findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaVideo2).removeView(view)
                                if (findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo2).visibility == View.GONE) {
                                    findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo2).visibility =
                                        View.VISIBLE
                                }
                            }
                            cameraListVideo.remove(view)
                            val fileBean =
                                view.findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera).tag as ReportFileBean
                            fileBeanListVideo.remove(fileBean)
                            //同步移除已上传列表中的对应文件
                            if (uploadedFileBeanList.isNotEmpty()) {
                                for (i in uploadedFileBeanList.indices) {
                                    if (uploadedFileBeanList[i].url == fileBean.filePath) {
                                        uploadedFileBeanList.removeAt(i)
                                        break
                                    }
                                }

                            }
                        }
                    }

                    // Same nine-item rule as the picture row, counted on fileBeanListVideo.
                    if (fileBeanListVideo.size == MAX_IMAGE_COUNT) {
                        //数量达到上限时隐藏添加按钮
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo2).visibility =
                            View.GONE
                    } else {
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo2).visibility =
                            View.VISIBLE
                    }
                    cameraListVideo[cameraListVideo.lastIndex].findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera)
                        .apply {
                            setType(reportFileBean.fileType)
                            tag = reportFileBean
                            Glide.with(mContext).load(reportFileBean.filePath).centerCrop().into(this)
                        }
                }
                else -> { //文件
                    // Catch-all row for every fileType other than 1 and 3. The thumbnail is
                    // requested from Glide with the file path whatever kind of file it is.
                    findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutFile)?.addView(
                        view
                    )
                    //  其他文件
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaFile).removeView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraFile
                        )
                    )
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaFile).addView(view)
                    findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaFile).addView(
                        findViewById<CameraFrameLayout>(
                            com.zenlemex.hbhzz.R.id.flCameraFile
                        )
                    )
                    cameraListFile.add(view)

                    // Close flow as in the other rows, applied to cameraListFile and
                    // fileBeanListOther.
                    clickNoRepeat(view.findViewById<ImageView>(com.zenlemex.hbhzz.R.id.ivCameraClose)) {
                        if (it.id == com.zenlemex.hbhzz.R.id.ivCameraClose) {
                            mBinding?.root?.apply {
                                findViewById<ConstraintLayout>(com.zenlemex.hbhzz.R.id.clEvidenceLayoutFile).removeView(
                                    view
                                )
                                findViewById<Flow>(com.zenlemex.hbhzz.R.id.flowMediaFile).removeView(view)
                                if (findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraFile).visibility == View.GONE) {
                                    findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraFile).visibility =
                                        View.VISIBLE
                                }
                            }
                            cameraListFile.remove(view)
                            val fileBean =
                                view.findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera).tag as ReportFileBean
                            fileBeanListOther.remove(fileBean)
                            //同步移除已上传列表中的对应文件
                            if (uploadedFileBeanList.isNotEmpty()) {
                                for (i in uploadedFileBeanList.indices) {
                                    if (uploadedFileBeanList[i].url == fileBean.filePath) {
                                        uploadedFileBeanList.removeAt(i)
                                        break
                                    }
                                }

                            }
                        }
                    }

                    // Same nine-item rule, counted on fileBeanListOther.
                    if (fileBeanListOther.size == MAX_IMAGE_COUNT) {
                        //数量达到上限时隐藏添加按钮
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraFile).visibility =
                            View.GONE
                    } else {
                        findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraFile).visibility =
                            View.VISIBLE
                    }
                    cameraListFile[cameraListFile.lastIndex].findViewById<PlayImageView>(com.zenlemex.hbhzz.R.id.ivCamera)
                        .apply {
                            setType(reportFileBean.fileType)
                            tag = reportFileBean
                            Glide.with(mContext).load(reportFileBean.filePath).centerCrop().into(this)
                        }
                }
            }
        }

    }


    @JvmField
    var dialog: AlertDialog? = null
    /**
     * Passes fourDisordersViewModel both as the config's ViewModel and as the BR.vm binding
     * variable, so initViewModel must already have assigned it.
     */
    override fun getDataBindingConfig() =
        DataBindingConfig(com.zenlemex.hbhzz.R.layout.fragment_four_disorders, fourDisordersViewModel).apply {
            put(BR.vm, fourDisordersViewModel)
        }

    override fun getLayoutId() = com.zenlemex.hbhzz.R.layout.fragment_four_disorders


    override fun init(savedInstanceState: Bundle?) {


        // The toolbar is looked up through requireView, so init depends on the fragment's view
        // already existing. The toolbar's back action calls navigateUp on the navigation
        // controller.
        mActivity.setSupportActionBar(requireView().findViewById<CenterTitleToolbar>(R.id.toolbar))
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).initToolbar(
            mContext,
            "四乱问题"
        ) {
            nav()?.navigateUp()
        }

        // getSerializable returns null for a missing key, and the nullable cast then leaves bean
        // null.
        bean = (arguments?.getSerializable("bean") as HzzQSlMatterListModel?)
        bean.toString().log()

        bean?.run {
            fourDisordersViewModel.text0.value = subName.toString()
            fourDisordersViewModel.text1.value = adcdAnm.toString()
            // A null or blank hhzB, hhzC or hhzD is shown as "无" instead of an empty value.
            fourDisordersViewModel.text2.value = if (hhzB.isNullOrBlank()) "无" else hhzB
            fourDisordersViewModel.text3.value = if (hhzC.isNullOrBlank()) "无" else hhzC
            fourDisordersViewModel.text4.value =
                if (hhzD.isNullOrBlank()) "无" else hhzD
            fourDisordersViewModel.text5.value = isImportantNm
            fourDisordersViewModel.text6.value = isCompleteNm
            fourDisordersViewModel.text7.value = reportDate
            fourDisordersViewModel.text8.value = finDate
            fourDisordersViewModel.text9.value = notes

            /**
             * 初始需要获取视频和图片
             */
            val body = FileListRequestBody(id)
            // Without a token the request is skipped and the existing files never load. getFiles
            // is handed fourDisordersViewModel.fileList, which observe() routes to
            // UploadFileListObserver.
            AuthSession.token?.let { token ->
                fourDisordersViewModel.repo.getFiles(token, body, fourDisordersViewModel.fileList)
            }

        }
        // Hides the close icon on each of the three add tiles, so those tiles can only be tapped
        // to add and never removed.
        mBinding?.root?.apply {
            findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic2).findViewById<ImageView>(
                com.zenlemex.hbhzz.R.id.ivCameraClose
            ).visibility = View.GONE
            findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo2).findViewById<ImageView>(
                com.zenlemex.hbhzz.R.id.ivCameraClose
            ).visibility = View.GONE
            findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraFile).findViewById<ImageView>(
                com.zenlemex.hbhzz.R.id.ivCameraClose
            ).visibility = View.GONE
        }

    }

    override fun initViewModel() {
        // Obtained through getFragmentViewModel, so the ViewModel is scoped to this fragment.
        fourDisordersViewModel = getFragmentViewModel(FourDisordersViewModel::class.java)
    }

    /**
     * The fragment is passed as the lifecycle owner, tying each observer to its lifecycle. Each
     * observer also receives this fragment so it can call back into it.
     */
    override fun observe() {
        //监听上传文件列表
        fourDisordersViewModel.fileList.observe(this, UploadFileListObserver(this))
        fourDisordersViewModel.compressResult.observe(this, CompressResultObserver(this))
        fourDisordersViewModel.compressProgress.observe(this, CompressProgressObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        "返回--》".log()
        // There are two kinds of result. REQUEST_CODE comes from the camera or gallery path and
        // tells pictures from videos by resultCode. FILE_REQUEST_CODE comes from the file selector
        // and is acted on only with RESULT_OK.
        when (requestCode) {
            REQUEST_CODE -> {
                when (resultCode) {
                    1 -> { //图片
                        data?.run {
                            getStringExtra("mediaPath")?.also {
                                // A picture is compressed before it gets a tile. Output goes to
                                // the first external media directory at quality 82, and only
                                // onSuccess adds the compressed file as type 1, so a failed
                                // compression adds nothing.
                                val builder = Luban.with(this@FourDisordersFragment).load(it)
                                builder.outputDir = mContext.externalMediaDirs[0].absolutePath
                                builder.ignoreSize = 204800L
                                builder.quality = 82
                                builder.compressObserver {
                                    onSuccess { file ->
                                        addImageView2(file.absolutePath, 1)
                                    }
                                }
                                builder.launch()
                            }

                        }

                    }

                    // A video goes to the ViewModel's compressVideo without a tile being added
                    // here. compressResult and compressProgress, observed in observe(), carry the
                    // outcome back.
                    2 -> { //视频
                        data?.run {
                            getStringExtra("mediaPath")?.also {
                                fourDisordersViewModel.compressVideo(it)
                            }
                        }
                    }

                }
            }
            FILE_REQUEST_CODE -> {
                "进入方法$resultCode".log()

                if (resultCode == Activity.RESULT_OK) {
                    val filePathList =
                        data?.getStringArrayListExtra("extra_result_selection")
                    filePathList.toString().log("file 数据")
                    val list = data?.getStringArrayListExtra("extra_result_selection")
                    // The suffix checks are case-sensitive, and only ".mp4" changes the route.
                    // "clip.mp4" goes to compressVideo, while "clip.MP4", "a.jpg", "b.aac" and any
                    // other name become type 4 entries in the other-files row.
                    list?.forEach {
                        if (it.endsWith(".jpg")
                            || it.endsWith(".jpeg")
                            || it.endsWith(".png")
                        ) {
                            //文件
                            addImageView2(it, 4)
                        } else if (it.endsWith(".mp4")) {
                            //视频
                            fourDisordersViewModel.compressVideo(it)
                        } else if (it.endsWith(".aac")) {
                            //音频
                            //文件
                            addImageView2(it, 4)
                        } else {
                            //文件
                            addImageView2(it, 4)
                        }
                    }
                }

            }
        }
    }

    override fun onClick() {
        mBinding?.root?.apply {
            // The three add tiles share one debounced click handler, which branches on the tapped
            // view's id.
            clickNoRepeat(
                findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraPic2),
                findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraVideo2),
                findViewById<CameraFrameLayout>(com.zenlemex.hbhzz.R.id.flCameraFile)
            ) {
                when (it.id) {
                    com.zenlemex.hbhzz.R.id.flCameraPic2 -> {
                        flag = 0
                        showChooseCameraDialog(1)
                    }

                    com.zenlemex.hbhzz.R.id.flCameraVideo2 -> {
                        flag = 1
                        // The dialog's video type is 2, while addImageView2 and addCameraLayout2
                        // use 3 for videos.
                        showChooseCameraDialog(2)
                    }

                    com.zenlemex.hbhzz.R.id.flCameraFile -> {
                        flag = 2
                        // Weak references keep the launch from holding on to the activity or the
                        // fragment. If the activity is already gone, nothing is launched.
                        val activityReference = WeakReference(activity)
                        val fragmentReference = WeakReference<Fragment>(this@FourDisordersFragment)
                        //重置文件选择配置
                        val options = FileSelectorConfig.InstanceHolder.INSTANCE
                        // FileSelectorConfig.InstanceHolder.INSTANCE is one shared object, so each option
                        // is set again before every launch to drop values set elsewhere.
                        options.extensions = arrayOf()
                        options.limitText = 0.toString()
                        options.showHidden = false
                        options.maxCount = 10
                        //设置最大选择文件数
                        options.maxCount = 3
                        options.showHidden = false
                        //设置文件大小
                        options.limitText = 0.toString()
                        //设置返回码
                        options.requestCode = FILE_REQUEST_CODE
                        val context: Context? = activityReference.get()
                        if (context != null) {
                            val intent = Intent()
                            intent.setClass(context, FileSelectorActivity::class.java)
                            val fragment = fragmentReference.get()
                            if (fragment != null) {
                                // Starting from the fragment delivers the result to this
                                // fragment's onActivityResult under FILE_REQUEST_CODE. The
                                // activity fallback delivers it to the activity instead.
                                fragment.startActivityForResult(intent, options.requestCode)
                            } else {
                                (context as AppCompatActivity).startActivityForResult(
                                    intent,
                                    options.requestCode
                                )
                            }
                        }
                    }
                }
            }


        }
    }


    /**
     * Only delegates to the base class. The bean, tile and uploaded lists are fragment fields and
     * are not cleared here when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
