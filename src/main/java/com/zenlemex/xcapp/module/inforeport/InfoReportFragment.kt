/*
 * Drives a patrol information form: the user picks a patrol mode, an address, the people who came
 * along and up to nine media attachments, then saves a new record or updates the one identified by
 * xcId. Attachments come from the gallery picker, the camera activity or the server's earlier file
 * list. Each one becomes a ReportFileBean in fileBeanList plus a tile inserted into the Flow ahead
 * of the fixed add tile. Submitting runs a chain through InfoReportVM live data: new files are
 * uploaded, their MD5 hashes are checked against history, and only then is the record saved or
 * updated, with a prompt before duplicates go through. isClickConfirm blocks repeat submits until
 * one outcome path clears it, and a back-press callback routes leaving through the same discard
 * prompt as the toolbar.
 */
package com.zenlemex.xcapp.module.inforeport

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import app.click.navigateAction
import app.common.AppContext
import app.common.ext.initToolbar
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import app.style.FieldDescription
import com.zenlemex.base_library.util.LogUtil
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import app.media.AuthSession
import com.zenlemex.xcapp.common.customview.CameraFrameLayout
import com.zenlemex.xcapp.common.customview.PlayImageView
import com.zenlemex.xcapp.common.dialog.BottomDialog
import app.permission.LoginCheckResult
import app.permission.PermissionRequester
import app.network.Base64Decoder
import app.network.GeocodeCallbackAdapter
import app.network.ResultCallback
import com.zenlemex.xcapp.databinding.FragmentInfoReportBinding
import app.location.LocationManager
import com.zenlemex.xcapp.model.EntourageBean
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.ReportFileBean
import com.zenlemex.xcapp.model.UpFilesResponse
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.FileListRequestBody
import com.zenlemex.xcapp.model.request.MD5Req
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.model.request.UpdateRiverRecordRequestBody
import com.zenlemex.xcapp.module.cameraX.CameraXActivity
import app.inspection.observer.TipDialog
import app.web.image.GlideImageLoader
import com.forjrking.lubankt.Luban
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle

class InfoReportFragment : BaseFragment<FragmentInfoReportBinding>() {

    /**
     * Upper bound on fileBeanList: addImageView refuses items past it, the add tile hides when it
     * is reached, and the gallery picker is offered only the slots still free.
     */
    private val MAX_IMAGE_COUNT = 9
    private val entourageAdapter: EntourageAdapter by lazy { EntourageAdapter(mActivity) }
    private lateinit var infoReportVM: InfoReportVM
    /**
     * Patrol mode code, "2" or "1", set only by the radio group listener; confirm rejects a null
     * value, and both request builders dereference it with !!.
     */
    private var xcType: String? = null
    /**
     * Adapter index that the entourage screen's answer applies to: a tapped row's position for
     * edits, or the list size when adding, so that the answer is appended.
     */
    private var curEntouragePosition = -1
    /**
     * MD5 hashes of the last upload batch, rebuilt on each upFilesData emission and sent to the
     * duplicate check.
     */
    private val md5List = ArrayList<String>()
    /**
     * Server descriptions of the last upload batch, kept so that both the md5Data observer and the
     * duplicate prompt can build the request from them.
     */
    private val imageFileList = ArrayList<UpFilesResponse.UpFilesBean>()
    /**
     * One entry per attachment tile, new or already on the server, in adding order; its size
     * drives the nine-item limit.
     */
    private val fileBeanList = ArrayList<ReportFileBean>()
    /**
     * Dynamic tiles in adding order; addCameraLayout fills the last one with the file just added.
     */
    private val cameraList = ArrayList<CameraFrameLayout>()
    /**
     * Files the record already has on the server; update requests send them back together with
     * newly uploaded ones.
     */
    private val uploadedFileBeanList = ArrayList<UpFilesToDbBean>()
    /**
     * Address from reverse geocoding or from the saved record, written back into the address field
     * when mode "2" is picked.
     */
    private var curAddress: String? = null
    private var geocodeCallback: ResultCallback<String>? = null

    /**
     * Requested together when the camera is opened without permission, while checkMediaPermissions
     * tests only camera, audio and write storage.
     */
    private val mPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Request code for the camera activity, matched in onActivityResult.
     */
    private val REQUEST_CODE = 1

    @FieldDescription
    private var userType: String? = null

    @FieldDescription
    private var river: ReaLksRerBean? = null

    /**
     * 巡查ID
     */
    @FieldDescription
    private var xcId: String? = null
    private var dialog: AlertDialog? = null
    var tipDialog: TipDialog? = null
    /**
     * True from a confirm tap until a common or upload error, a validation failure, a saved record
     * or a cancelled duplicate prompt resets it; while it is true, confirm taps are ignored.
     */
    private var isClickConfirm = false
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutId() = R.layout.fragment_info_report

    /**
     * Binds the view model and a ProxyClick instance to the layout; reading the lateinit
     * infoReportVM here requires initViewModel to have run first.
     */
    override fun getDataBindingConfig(): DataBindingConfig? =
        DataBindingConfig(R.layout.fragment_info_report, infoReportVM)
            .put(BR.vm, infoReportVM)
            .put(BR.click, ProxyClick())

    /**
     * initView runs before loadData so that the radio listener already exists when parseXcInfo
     * checks a button and expects xcType to be set.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        loadData()
    }

    fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initXcType()
        initFlowCamera()
        initEntourageAdapter()
        receiveData()
    }

    override fun initViewModel() {
        infoReportVM = getFragmentViewModel(InfoReportVM::class.java)
    }

    /**
     * With an xcId the form is filled from the shared record and the server's file list is
     * requested into uploadedFilesData; without one, only the current location is geocoded for the
     * address.
     */
    override fun loadData() {
        if (xcId != null) {
            parseXcInfo()
            val requestBody = FileListRequestBody(xcId!!)
            AuthSession.token?.let {
                infoReportVM.repo.getFiles(it, requestBody, infoReportVM.uploadedFilesData)
            }
        } else {
            getCurAddress()
        }
    }

    override fun observe() {
        // A common error only reopens the confirm action; no message is shown here.
        infoReportVM.commonErrorData.observe(viewLifecycleOwner) {
            isClickConfirm = false
        }

        // A failed upload closes the progress dialog and lets the user submit again.
        infoReportVM.uploadFilesErrorData.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            AppContext.showToast("上传失败，请稍后再试")
            isClickConfirm = false
        }

        // A saved or updated record is published to the shared view model, and the form closes.
        infoReportVM.recordSaveData.observe(viewLifecycleOwner) {
            appViewModel.patrolRiverRecord.value = it
            isClickConfirm = false
            nav()?.navigateUp()
        }

        // Upload succeeded: the batch replaces imageFileList, its hashes replace md5List, and the
        // hashes go to the duplicate check, whose answer arrives in md5Data.
        infoReportVM.upFilesData.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            AppContext.showToast("上传文件成功")
            md5List.clear()
            imageFileList.clear()
            imageFileList.addAll(it)
            it.forEach { upFileData ->
                md5List.add(upFileData.FILE_MD5)
            }
            AuthSession.token?.let { token ->
                infoReportVM.repo.getMd5AppearCount(
                    token,
                    MD5Req(md5List),
                    infoReportVM.md5Data
                )
            }
        }

        infoReportVM.md5Data.observe(viewLifecycleOwner) {
            LogUtil.log("进入方法$it")
            // A positive count means at least one hash was seen before, and the prompt decides
            // whether to go on; otherwise a new record is saved, or an existing one is updated
            // with the new batch plus the kept server files.
            if (it.count > 0) {
                showTipDialog(false)
            } else {
                if (xcId == null) {
                    infoReportVM.saveRecord(buildRequestBody(imageFileList))
                } else {
                    infoReportVM.updateRecord(buildUpdateRequestBody(imageFileList, uploadedFileBeanList))
                }

            }
        }

        // Upload and compression progress share one non-cancelable dialog, created on first use
        // and reused; each emission only replaces its message.
        infoReportVM.upProcessData.observe(viewLifecycleOwner) {
            if (dialog == null) {
                dialog = AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .create()
            }
            dialog?.apply {
                setMessage(String.format("正在上传 %s", it))
                show()
            }
        }

        // Only a single-file result is added, as a video tile (type 3).
        infoReportVM.pictureFilesData.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            if (it.size == 1) {
                addImageView(it[0].absolutePath, 3)
            }
        }

        infoReportVM.compressProgressData.observe(viewLifecycleOwner) {
            if (dialog == null) {
                dialog = AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .create()
            }
            dialog?.apply {
                // %d%% prints the number followed by a literal percent sign, so 45 shows as 45%.
                setMessage(String.format("正在压缩 %d%%", it))
                show()
            }
        }

        infoReportVM.uploadedFilesData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Entries are appended and kept so buildUpdateRequestBody can send them back.
                // Deleting a tile removes the entry whose url, decoded as shown, equals that tile's filePath.
                uploadedFileBeanList.addAll(it)

                // Each entry becomes a tile marked as uploaded, so confirm will not upload it
                // again: type "0" gives an image tile, "1" a video tile and "2" an audio tile,
                // while any other type gets no tile.
                uploadedFileBeanList.forEach { item ->
                    var path = item.url
                    // 非http地址为Base64编码后的路径
                    if (!path.startsWith("http")) {
                        path = String(Base64Decoder.decode(path), Charsets.UTF_8)
                    }
                    when (item.type) {
                        "0" -> addImageView(path, 1, true)
                        "1" -> addImageView(path, 3, true)
                        "2" -> addImageView(path, 2, true)
                    }
                }
            }
        }
    }

    /**
     * 保存顶部巡查信息
     */
    private fun parseXcInfo() {
        // Rebuilds river from the shared record and restores mode, address, remarks and people;
        // nothing happens if the record is null.
        appViewModel.patrolRiverRecord.value?.let {
            river = ReaLksRerBean(
                it.subType,
                it.subCode,
                it.subName,
                true
            )
            // Checking a button runs the listener from initXcType, which sets xcType and writes an
            // address. The setText below then overwrites the field with the saved patrol address,
            // so the saved value wins. Mode "1" also starts a fresh geocode.
            if (it.patrolMode == "1") {
                requireView().findViewById<RadioGroup>(R.id.rgXcType)
                    .check(R.id.rbQxxc)
                getCurAddress()
            } else {
                requireView().findViewById<RadioGroup>(R.id.rgXcType)
                    .check(R.id.rbJbxc)
                curAddress = it.patrolAddr
            }
            requireView().findViewById<EditText>(R.id.etXcAddress).setText(it.patrolAddr)
            requireView().findViewById<EditText>(R.id.etRemarks).setText(it.remarks)
            it.majorEntourage?.let { list ->
                entourageAdapter.submitList(list)
            }
        }
    }

    /**
     * 接收参建人员页面返回的数据
     */
    private fun receiveData() {
        // The entourage screen answers through this back-stack entry's saved state under
        // "entourageBean". A bean edits the row at curEntouragePosition, or is appended when that
        // index is past the list; null deletes the row. Example: with three rows, the add button
        // sets the index to 3, so a returned bean fails 3 < 3 and is added.
        nav()?.run {
            currentBackStackEntry?.savedStateHandle
                ?.getLiveData<EntourageBean>("entourageBean")
                ?.observe(viewLifecycleOwner) {
                    it?.let { bean ->
                        if (curEntouragePosition < entourageAdapter.currentList.size) {
                            // The item is changed in place, so the adapter has to be told about
                            // that one position explicitly.
                            entourageAdapter.currentList[curEntouragePosition].apply {
                                name = bean.name
                                deptName = bean.deptName
                            }
                            entourageAdapter.notifyItemChanged(curEntouragePosition)
                        } else {
                            entourageAdapter.addItem(bean)
                        }
                    } ?: run {
                        if (curEntouragePosition < entourageAdapter.currentList.size) {
                            entourageAdapter.deleteItemAt(curEntouragePosition)
                        }

                    }

                }
        }
    }

    /**
     * 初始化顶部toolbar
     */
    private fun initToolbar() {
        // The toolbar becomes the activity's action bar so the confirm menu appears on it;
        // onDestroyView clears it again. Its navigation action opens the discard prompt.
        val toolbar = requireView().findViewById<CenterTitleToolbar>(R.id.toolbar)
        mActivity.setSupportActionBar(toolbar)
        toolbar.initToolbar(
            mContext,
            title = "信息填报",
            nav = {
                showTipDialog()
            }
        )
        setHasOptionsMenu(true)
    }

    /**
     * 初始化巡查类型切换
     */
    private fun initXcType() {
        // Mode "2" restores the geocoded or saved address when one exists; mode "1" puts the
        // river's name into the address field.
        requireView().findViewById<RadioGroup>(R.id.rgXcType)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbJbxc -> {
                        xcType = "2"
                        curAddress?.let {
                            requireView().findViewById<EditText>(R.id.etXcAddress).setText(it)
                        }
                    }

                    R.id.rbQxxc -> {
                        xcType = "1"
                        requireView().findViewById<EditText>(R.id.etXcAddress)
                            .setText(river?.subName)
                    }
                }
            }
    }

    /**
     * 隐藏固定拍照按钮上的删除图标
     */
    private fun initFlowCamera() {
        // The fixed tile only opens the chooser and is never removed, so its close icon is hidden.
        requireView().findViewById<CameraFrameLayout>(R.id.flCamera1).findViewById<ImageView>(R.id.ivCameraClose).visibility =
            View.GONE
    }

    /**
     * 初始化参建人员
     */
    private fun initEntourageAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvPersons).run {
            adapter = entourageAdapter
            isNestedScrollingEnabled = false
        }

        // A row tap remembers its position and opens the entourage screen with that row's bean,
        // read from the clicked view's tag.
        entourageAdapter.onItemChildClickListener = { position, view ->
            curEntouragePosition = position
            val entourageBean = view.tag as EntourageBean
            nav()?.navigateAction(R.id.action_infoReportFragment_to_entourageFragment, Bundle().apply {
                putParcelable("entourageBean", entourageBean)
            })
        }
    }

    /**
     * 初始化照片选择
     */
    private fun openPictureSelector(chooseMode: Int, count: Int) {
        // count is the number of free slots: with four tiles present, the picker allows 9 − 4 = 5.
        val selectionModel = PictureSelector.create(this)
            .openGallery(chooseMode)
        // Only mode 0 enables picking videos together with images.
        if (chooseMode == 0) {
            selectionModel.isWithVideoImage(true)
        }
        selectionModel.selectionConfig.V = true
        selectionModel.selectionConfig.c0 = false
        selectionModel.setPictureStyle(PictureParameterStyle.ofDefault())
        selectionModel.setPictureWindowAnimationStyle(getWindowAnimationStyle())
        selectionModel.imageEngine(GlideImageLoader.getInstance())
        selectionModel.selectionConfig.maxSelectNum = count
        // Mode 2 gets no video slots; any other mode gets the same count as for images.
        selectionModel.selectionConfig.maxVideoSelectNum = if (selectionModel.selectionConfig.chooseMode == 2) 0 else count
        selectionModel.isCompress(true)
        selectionModel.c(false)
        selectionModel.selectionConfig.Y = true
        selectionModel.selectionConfig.compressQuality = 80
        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // A result arriving after the fragment is detached is dropped.
                if (isDetached) return
                result?.let {
                    // Each result maps to one path. Items over 100 × 1024 × 1024 bytes become the
                    // marker "too.big", compressed items prefer their compressed path, and the
                    // others prefer their original path.
                    it.map { item ->
                        when {
                            item.size > 100L * 1024 * 1024 -> {
                                "too.big"
                            }
                            item.isCompressed -> {
                                item.compressPath ?: item.path
                            }
                            else -> item.path ?: item.compressPath

                        }


                    }.also {
                        LogUtil.log(it.toString(), "图片路径")
                        // Routing is by suffix. Images become type 1 tiles, .mp4 goes to the view
                        // model's video upload instead of a tile here, and .aac becomes an audio
                        // tile. The marker and any other suffix reach the last branch, which shows
                        // the too-large toast.
                        it.forEach { path ->
                            when {
                                path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(
                                    ".png"
                                ) -> addImageView(path, 1)
                                path.endsWith(".mp4") -> infoReportVM.uploadVideo(path)
                                path.endsWith(".aac") -> addImageView(path, 2)
                                else -> AppContext.showToast("文件太大了，超过100M，请选择其他文件")
                            }
                        }
                    }
                }
            }

            override fun onCancel() {

            }
        })
    }

    private fun getWindowAnimationStyle(): PictureWindowAnimationStyle {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        // The same animation pair is applied to all of the picker's window transitions.
        windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        return windowAnimationStyle
    }

    /**
     * Builds the save request for a new record from the just-uploaded files; null or empty input
     * gives an empty file list and patrolRmks "0".
     */
    private fun buildRequestBody(upFilesList: List<UpFilesResponse.UpFilesBean>?): RiverRecordRequestBody {
        val upFileList = arrayListOf<UpFilesToDbBean>()
        if (!upFilesList.isNullOrEmpty()) {
            upFileList.addAll(upFilesList.map {
                val extension: String
                val attachmenttype: String
                when {
                    // The type is derived from the server file name: .jpg/.jpeg/.png give "pic"/"0",
                    // .mp4 gives "video"/"1", .aac gives "audio"/"2", and anything else gives
                    // "file"/"2".
                    it.FILE_NAME.endsWith(".jpeg") || it.FILE_NAME.endsWith(".jpg") || it.FILE_NAME.endsWith(".png") -> {
                        extension = "pic"
                        attachmenttype = "0"
                    }
                    it.FILE_NAME.endsWith(".mp4") -> {
                        extension = "video"
                        attachmenttype = "1"
                    }
                    it.FILE_NAME.endsWith(".aac") -> {
                        extension = "audio"
                        attachmenttype = "2"
                    }
                    else -> {
                        extension = "file"
                        attachmenttype = "2"
                    }
                }
                UpFilesToDbBean(

                    name = it.FILE_NAME,
                    size = it.FILE_SIZE,
                    type = attachmenttype,
                    extension = extension,
                    url = it.FILE_PATH,
                    fMd5Hash = it.FILE_MD5
                )
            })
        }

        // One fixed river name switches to constant codes (subCode "-1", subType "0", object "3",
        // mode "2") that ignore the radio choice.
        return if (river?.subName == "全域巡查") {
            RiverRecordRequestBody(
                subCode = "-1",
                subType = "0",
                patrolObject = "3",
                patrolMode = "2",
                patrolAddr = requireView().findViewById<EditText>(R.id.etXcAddress).text.toString(),
                majorEntourage = entourageAdapter.transListToStr(),
                patrolRmks = if (upFileList.isNullOrEmpty()) "0" else "1",
                files = upFileList,
                remarks = requireView().findViewById<EditText>(R.id.etRemarks).text.toString()
            )
        } else {
            // Any other river supplies its own codes and needs river and xcType to be non-null.
            // For patrolObject, userType "2" gives "1", and anything else, null included, gives
            // "2".
            RiverRecordRequestBody(
                subCode = river!!.subCode,
                subType = river!!.subType,
                patrolObject = if (userType == "2") "1" else "2",
                patrolMode = xcType!!,
                patrolAddr = requireView().findViewById<EditText>(R.id.etXcAddress).text.toString(),
                majorEntourage = entourageAdapter.transListToStr(),
                patrolRmks = if (upFileList.isNullOrEmpty()) "0" else "1",
                files = upFileList,
                remarks = requireView().findViewById<EditText>(R.id.etRemarks).text.toString()
            )
        }

    }

    /**
     * Builds the update request for record xcId: new uploads, typed as in buildRequestBody, come
     * first, then the kept server entries. Example: two new photos and one kept video give three
     * files and patrolRmks "1".
     */
    private fun buildUpdateRequestBody(
        upFilesList: List<UpFilesResponse.UpFilesBean>?,
        uploadedFileList: List<UpFilesToDbBean>? = null
    ): UpdateRiverRecordRequestBody {
        val upFileList = arrayListOf<UpFilesToDbBean>()
        if (!upFilesList.isNullOrEmpty()) {
            upFileList.addAll(upFilesList.map {
                val extension: String
                val attachmenttype: String
                when {
                    it.FILE_NAME.endsWith(".jpeg") || it.FILE_NAME.endsWith(".jpg") || it.FILE_NAME.endsWith(".png") -> {
                        extension = "pic"
                        attachmenttype = "0"
                    }
                    it.FILE_NAME.endsWith(".mp4") -> {
                        extension = "video"
                        attachmenttype = "1"
                    }
                    it.FILE_NAME.endsWith(".aac") -> {
                        extension = "audio"
                        attachmenttype = "2"
                    }
                    else -> {
                        extension = "file"
                        attachmenttype = "2"
                    }
                }
                UpFilesToDbBean(
                    name = it.FILE_NAME,
                    size = it.FILE_SIZE,
                    type = attachmenttype,
                    extension = extension,
                    url = it.FILE_PATH,
                    fMd5Hash = it.FILE_MD5
                )
            })
        }

        if (!uploadedFileList.isNullOrEmpty()) {
            upFileList.addAll(uploadedFileList)
        }

        // Needs xcId and xcType to be non-null; remarks and river codes are not part of this
        // request.
        return UpdateRiverRecordRequestBody(
            pkRid = xcId!!,
            patrolMode = xcType!!,
            patrolAddr = requireView().findViewById<EditText>(R.id.etXcAddress).text.toString(),
            majorEntourage = entourageAdapter.transListToStr(),
            patrolRmks = if (upFileList.isNullOrEmpty()) "0" else "1",
            files = upFileList
        )
    }

    /**
     * 展示出选择相机/相片
     */
    private fun showChooseCameraDialog() {
        val chooseCameraDialog = BottomDialog()
        chooseCameraDialog.create(
            mContext,
            R.style.BottomSheetDialog,
            R.layout.bottom_choose_camera_dialog
        )
        chooseCameraDialog.contentView!!.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
            // Taking a photo goes through camera(), which checks permissions first.
            camera(259)
            chooseCameraDialog.dismiss()
        }
        chooseCameraDialog.contentView!!.findViewById<TextView>(R.id.tvPicture).setOnClickListener {
            // The gallery is limited to the slots left under MAX_IMAGE_COUNT.
            openPictureSelector(0, MAX_IMAGE_COUNT - fileBeanList.size)
            chooseCameraDialog.dismiss()
        }
        chooseCameraDialog.setCancelButton("") {
            chooseCameraDialog.dismiss()
        }
        chooseCameraDialog.show()
    }

    /**
     * 添加一项动态获取摄像图/图片的View
     */
    private fun addCameraLayout(fileBean: ReportFileBean) {
        // A generated id is required because the Flow helper references its children by id.
        val cameraFrameLayout = CameraFrameLayout(mContext).apply {
            id = View.generateViewId()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clEvidenceLayout)
            .addView(cameraFrameLayout)
        // The fixed add tile is removed and re-added after the new tile so that it always stays
        // last in the Flow.
        requireView().findViewById<Flow>(R.id.flowMedia).apply {
            removeView(requireView().findViewById<CameraFrameLayout>(R.id.flCamera1))
            addView(cameraFrameLayout)
            addView(requireView().findViewById<CameraFrameLayout>(R.id.flCamera1))
        }
        cameraList.add(cameraFrameLayout)


        // The close icon removes the tile and its fileBeanList entry, found through the tag set
        // further below. A server entry with the same path is dropped too, so update requests stop
        // sending it.
        clickNoRepeat(cameraFrameLayout.findViewById<ImageView>(R.id.ivCameraClose)) {
            if (it.id == R.id.ivCameraClose) {
                removeCameraLayout(cameraFrameLayout)
                cameraList.remove(cameraFrameLayout)

                val bean =
                    cameraFrameLayout.findViewById<PlayImageView>(R.id.ivCamera).tag as ReportFileBean
                // remove relies on ReportFileBean equality and drops the first match.
                fileBeanList.remove(bean)
                if (uploadedFileBeanList.isNotEmpty()) {
                    for (index in uploadedFileBeanList.indices) {
                        // Stored urls that are not http addresses are Base64, shown decoded
                        val url = uploadedFileBeanList[index].url
                        if ((if (url.startsWith("http")) url else String(Base64Decoder.decode(url), Charsets.UTF_8)) == bean.filePath) {
                            uploadedFileBeanList.removeAt(index)
                            break
                        }
                    }
                }
            }
        }

        // fileBeanList already holds the new entry here, so adding the ninth file hides the add
        // tile, and any lower count shows it.
        if (fileBeanList.size == MAX_IMAGE_COUNT) {
            requireView().findViewById<CameraFrameLayout>(R.id.flCamera1).visibility = View.GONE
        } else {
            requireView().findViewById<CameraFrameLayout>(R.id.flCamera1).visibility = View.VISIBLE
        }

        // The new tile is last in cameraList. Type 1 loads the image, type 2 shows a fixed audio
        // icon, and type 3 loads the video frame at 1,000,000 microseconds, one second in.
        cameraList[cameraList.lastIndex].findViewById<PlayImageView>(R.id.ivCamera).also {
            it.setType(fileBean.fileType)
            it.tag = fileBean
            when (fileBean.fileType) {
                1 -> {
                    Glide.with(mContext)
                        .load(fileBean.filePath)
                        .centerCrop()
                        .into(it)
                }

                2 -> {
                    it.setImageResource(R.mipmap.ic_audio)
                }

                3 -> {
                    Glide.with(mContext)
                        .setDefaultRequestOptions(
                            RequestOptions().frame(1000000)
                        )
                        .load(fileBean.filePath)
                        .centerCrop()
                        .into(it)
                }


            }
        }
    }

    /**
     * @param isUploaded true为原有的，不再次上传
     */
    private fun addImageView(path: String, type: Int, isUploaded: Boolean = false) {
        // At the limit the item is refused with a toast and no tile. Otherwise the bean is
        // recorded before its tile is built, which the limit check in addCameraLayout counts on.
        if (MAX_IMAGE_COUNT == fileBeanList.size) {
            AppContext.showToast("每项最多只能添加${MAX_IMAGE_COUNT}条数据")
            return
        }
        ReportFileBean(path, type, isUploaded).also {
            fileBeanList.add(it)
            addCameraLayout(it)
        }
    }

    /**
     * 启动相机
     */
    fun camera(captureMode: Int) {
        // With the three checked permissions, the camera activity starts for REQUEST_CODE with the
        // capture mode; otherwise the permissions are requested and the camera starts once they
        // are granted.
        if (checkMediaPermissions()) {
            context?.let {
                startActivityForResult(
                    Intent(
                        it,
                        CameraXActivity::class.java
                    ).putExtra("captureMode", captureMode), REQUEST_CODE
                )
            }

        } else {
            initPermission(captureMode)
        }
    }

    private fun checkMediaPermissions(): Boolean {
        return AppContext.hasPermission(mContext, Manifest.permission.CAMERA) &&
                AppContext.hasPermission(
                    mContext,
                    Manifest.permission.RECORD_AUDIO
                ) &&
                AppContext.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 申请相机权限
     */
    private fun initPermission(captureMode: Int) {
        // Granted starts the camera the same way camera() does. Denied and DeniedForever open this app's
        // system settings page.
        PermissionRequester(this).request(*mPermissions)?.observe(this) {
            when (it) {
                is LoginCheckResult.Granted -> {
                    getContext()?.let {
                        startActivityForResult(
                            Intent(it, CameraXActivity::class.java)
                                .putExtra(
                                    "captureMode",
                                    captureMode
                                ), REQUEST_CODE
                        )
                    }
                }

                is LoginCheckResult.DeniedForever,
                is LoginCheckResult.Denied -> {
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${mActivity.packageName}")
                        }
                    )
                }
            }
        }
    }

    /**
     * 获取当前的定位信息
     */
    private fun getCurAddress() {
        // Does nothing while LocationManager has no current location. Otherwise the coordinates
        // are reverse geocoded asynchronously as GPS coordinates with a radius of 100.
        val locationManager = LocationManager.getInstance()
        locationManager.curLocation?.let { curLocation ->
            val point = LatLonPoint(curLocation.latitude, curLocation.longitude)
            val geocoderSearch = GeocodeSearch(BaseApp.getContext())
            // The adapter holds the callback weakly, so this fragment keeps it until the answer comes.
            geocodeCallback = ResultCallback {
                curAddress = it
                if (requireView().findViewById<RadioButton>(R.id.rbJbxc).isChecked) {
                    requireView().findViewById<EditText>(R.id.etXcAddress).setText(curAddress)
                }
            }
            geocoderSearch.setOnGeocodeSearchListener(GeocodeCallbackAdapter(geocodeCallback))
            val geocodeQuery = RegeocodeQuery(point, 100f, GeocodeSearch.GPS)
            geocoderSearch.getFromLocationAsyn(geocodeQuery)
        }
    }

    /**
     * 顶部menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.confirm_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.confirm -> {
                // Repeat taps while a submit is still running are swallowed here.
                if (isClickConfirm) {
                    return true
                }
                isClickConfirm = true
                confirm()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun confirm() {
        // A mode must be chosen and the address must not be empty; each failure shows a toast and
        // reopens confirm.
        if (xcType == null) {
            AppContext.showToast("请选择巡查方式")
            isClickConfirm = false
            return
        }

        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etXcAddress).text)) {
            AppContext.showToast("请选择巡查地点")
            isClickConfirm = false
            return
        }


        // Only tiles not marked as uploaded go to uploadFiles, whose progress, result and error
        // feed the observers in observe(). When every tile is already on the server, an existing
        // record is updated directly with the kept entries.
        if (fileBeanList.isNotEmpty()) {
            val pickedFileBeanList =
                fileBeanList.filter { fileBean -> !fileBean.isUploaded }
            val pickedFileList =
                pickedFileBeanList.map { fileBean -> fileBean.filePath }

            if (pickedFileList.isNotEmpty()) {
                AuthSession.token?.let {
                    infoReportVM.repo.uploadFiles(
                        it,
                        pickedFileList,
                        infoReportVM.upProcessData,
                        infoReportVM.upFilesData,
                        infoReportVM.uploadFilesErrorData
                    )
                }
            } else {
                if (xcId != null) {
                    infoReportVM.updateRecord(
                        buildUpdateRequestBody(null, uploadedFileBeanList)
                    )
                }
            }
        } else {
            // With no tiles the request carries no files, so patrolRmks becomes "0".
            if (xcId == null) {
                infoReportVM.saveRecord(buildRequestBody(null))
            } else {
                infoReportVM.updateRecord(
                    buildUpdateRequestBody(null)
                )
            }
        }
    }

    /**
     * 放弃填报或文件重复时的确认弹窗
     */
    private fun showTipDialog(isBack: Boolean = true) {
        // isBack true asks whether to leave the form. false asks whether to continue despite
        // duplicate files.
        val content = if (isBack) {
            "确认要放弃本次巡查填报吗？"
        } else {
            "检测到与历史文件重复，确认是否继续添加？"
        }
        // Confirming either leaves the form or, for duplicates, saves or updates using the last
        // upload batch. Cancelling the duplicate prompt reopens confirm; cancelling the discard
        // prompt changes nothing.
        tipDialog = TipDialog(mContext).apply {
            setContent(content)
            setOnConfirmClickListener {
                if (isBack) {
                    nav()?.navigateUp()
                } else if (xcId == null) {
                    infoReportVM.saveRecord(buildRequestBody(imageFileList))
                } else {
                    infoReportVM.updateRecord(buildUpdateRequestBody(imageFileList, uploadedFileBeanList))
                }
            }
            setOnCancelClickListener {
                if (!isBack) {
                    isClickConfirm = false
                }
            }
        }
        tipDialog!!.show()
    }

    /**
     * 移除左划事件
     */
    private fun removeBackPressedCallback() {
        backPressedCallback?.run {
            remove()
            backPressedCallback = null
        }
    }

    private fun addBackPressedCallback() {
        // The enabled callback intercepts back presses and shows the discard prompt instead of
        // leaving.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showTipDialog()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback!!)
    }

    /**
     * The action bar and the back callback are released before the view is torn down.
     */
    override fun onDestroyView() {
        mActivity.setSupportActionBar(null)
        removeBackPressedCallback()
        super.onDestroyView()
    }

    /**
     * 移除view
     */
    private fun removeCameraLayout(cameraLayout: CameraFrameLayout) {
        // The tile leaves both its parent and the Flow's references, and the add tile is shown
        // again because a slot is now free.
        requireView().findViewById<ConstraintLayout>(R.id.clEvidenceLayout)
            .removeView(cameraLayout)
        requireView().findViewById<Flow>(R.id.flowMedia).removeView(cameraLayout)
        if (requireView().findViewById<CameraFrameLayout>(R.id.flCamera1).visibility == View.GONE) {
            requireView().findViewById<CameraFrameLayout>(R.id.flCamera1).visibility = View.VISIBLE
        }
    }

    override fun onClick() {
        val ivAddPerson = requireView().findViewById<ImageView>(R.id.ivAddPerson)
        clickNoRepeat(
            requireView().findViewById<CameraFrameLayout>(R.id.flCamera1),
            ivAddPerson
        ) {
            when (it.id) {
                R.id.flCamera1 -> {
                    showChooseCameraDialog()
                }

                R.id.ivAddPerson -> {
                    // Setting the index to the list size makes the returned person append; the
                    // screen receives an empty bean and isAddEntourage true.
                    curEntouragePosition = entourageAdapter.currentList.size
                    nav()?.navigateAction(
                        R.id.action_infoReportFragment_to_entourageFragment,
                        Bundle().apply {
                            putParcelable("entourageBean", EntourageBean())
                            putBoolean("isAddEntourage", true)
                        })
                }
            }
        }
    }

    /**
     * 供布局绑定使用的点击代理
     */
    inner class ProxyClick


    /**
     * Returns the internal list itself, typed read-only, so callers see later changes.
     */
    fun getFileBeanList(): List<ReportFileBean> {
        return fileBeanList
    }

    fun getCameraList(): List<CameraFrameLayout> {
        return cameraList
    }

    /**
     * The back callback lives only while the fragment is resumed and visible: onPause and hiding
     * remove it, and onResume and showing add it again.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            addBackPressedCallback()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            removeBackPressedCallback()
        } else {
            addBackPressedCallback()
        }
    }

    override fun onPause() {
        super.onPause()
        removeBackPressedCallback()
    }

    /**
     * resultCode 1 carries a photo path: it is compressed with Luban into the first external media
     * directory and, on success, added as an image tile. resultCode 2 carries a video path, which
     * is handed to the view model's upload. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                data?.getStringExtra("mediaPath")?.let { mediaPath ->
                    Luban.with(this)
                        .load(mediaPath)
                        .apply {
                            outputDir = mContext.externalMediaDirs[0].absolutePath
                            ignoreSize = 204800L
                            quality = 82
                        }
                        .compressObserver {
                            onSuccess {
                                addImageView(it.absolutePath, 1)
                            }
                        }
                        .launch()
                }
            }
            if (resultCode == 2) {
                data?.getStringExtra("mediaPath")?.let { mediaPath ->
                    infoReportVM.uploadVideo(mediaPath)
                }
            }
        }
    }
}
