/*
 * Drives the inspection tab. LazyVmFragment's hooks set up the map, location updates and the
 * observers, which are built with this fragment and use its public fields and methods. Buttons
 * send patrol start, pause, continue and finish requests through InspectionVM. startTrack then
 * runs track recording, the one-second clock and the keep-alive service. refreshView redraws the
 * point markers from six lists.
 */
package com.zenlemex.xcapp.module.main.inspection

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.click.navigateAction
import app.common.AppContext
import app.inspection.observer.*
import app.location.LocationListener
import app.location.LocationManager
import app.map.overlay.DotMarker
import app.network.AddressConfig
import app.permission.LoginCheckResult
import app.permission.PermissionRequester
import com.zenlemex.xcapp.common.dialog.BottomDialog
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.LazyVmFragment
import com.zenlemex.xcapp.databinding.FragmentInspectionBinding
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.location.room.LocationRoomHelper
import com.zenlemex.xcapp.map.view.CustomMapView
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.HzzQsVerifyListModel
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.WaterQualityRealModel
import com.zenlemex.xcapp.model.WrPdoBListModel
import com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody
import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.module.inspect.InspectionService
import com.zenlemex.xcapp.module.inspect.InspectionServiceVM
import com.zenlemex.xcapp.module.main.inspection.bottom.InspectionBottomFragment
import kotlinx.coroutines.runBlocking

/**
 * The inspection tab: the map with my location, the track and the points of interest, and the
 * patrol (start, pause, continue, finish) whose record the app view model's patrolRiverRecord holds.
 */
class InspectionFragment : LazyVmFragment<FragmentInspectionBinding>() {
    /**
     * Public state for the observers built with this fragment; in this class only startRequested,
     * statusPending, isLoading and isPatrolling are ever set.
     */
    @JvmField var requestFailed = false
    @JvmField var statusPending = false
    @JvmField var startRequested = false
    @JvmField var errorToastShown = false
    @JvmField var isLoading = false
    @JvmField var isPatrolling = false
    @JvmField var listType = 0
    /**
     * Seconds shown by the patrol clock; tick adds one per run.
     */
    @JvmField var elapsedSeconds = 0
    /**
     * The six lists that refreshView draws; nothing in this class assigns them, and elements of
     * types refreshView does not know are skipped.
     */
    @JvmField var primaryList: List<*>? = null
    @JvmField var secondaryList: List<*>? = null
    @JvmField var matterRecords: List<*>? = null
    @JvmField var secondMatterRecords: List<*>? = null
    @JvmField var extraMatterRecords: List<*>? = null
    @JvmField var waterQualityList: List<*>? = null
    /**
     * The river for the next start, set by chooseRiver and used by startRecord when no code is
     * passed.
     */
    @JvmField var subCode: String? = null
    @JvmField var subType: String? = null
    /**
     * Set in init and cleared in onDestroyView, so it is null while there is no view.
     */
    @JvmField var rootView: View? = null
    lateinit var inspectionVm: InspectionVM
    /**
     * Kept so that a second permission dialog is not stacked over one already showing.
     */
    private var permissionDialog: AlertDialog? = null
    /**
     * Uses the main looper, so tick may touch views.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Stops a second startTrack call from posting a second tick, which would count two seconds per
     * second.
     */
    private var timerRunning = false
    /**
     * Markers currently on the map; each refreshView removes them so points are not drawn twice.
     */
    private val poiMarkers = mutableListOf<DotMarker>()

    /**
     * Repeats until stopTimer removes it; it counts runs rather than wall-clock time, so a busy
     * main thread delays the count.
     */
    private val tick = object : Runnable {
        override fun run() {
            elapsedSeconds++
            showTime()
            timerHandler.postDelayed(this, 1000)
        }
    }

    private val locationListener = object : LocationListener {
        override fun onNewLocation(location: Location) {
            // A marker with no GPS point yet marks this as the first fix.
            val first = mapView()?.myLocationMarker?.gpsPoint == null
            // post runs the block on the view's UI thread; with the view gone, mapView() is null
            // and nothing is posted.
            mapView()?.post {
                mapView()?.showMyLocation(LatLng(location.latitude, location.longitude))
                // Map data is loaded once around the first fix; later fixes only move the marker.
                if (first) inspectionVm.loadMapData(location.longitude, location.latitude)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_inspection

    /**
     * Reads inspectionVm, so initViewModel must run first or the lateinit property throws.
     */
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_inspection, inspectionVm)

    override fun initViewModel() {
        inspectionVm = getFragmentViewModel(InspectionVM::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        rootView = view
        // Marker taps go to MyMarkerClickListener, which is given this fragment.
        mapView()?.aMap?.setOnMarkerClickListener(MyMarkerClickListener(this))
    }

    override fun observe() {
        // viewLifecycleOwner removes every observer when the view is destroyed, so none of them
        // runs against a dead view.
        appViewModel.patrolRiverRecord.observe(viewLifecycleOwner, PatrolStatusObserver(this))
        appViewModel.trackLiveData.observe(viewLifecycleOwner, TrackObserver(this))
        inspectionVm.latestData.observe(viewLifecycleOwner, RiverRecordObserver(this))
        inspectionVm.errorData.observe(viewLifecycleOwner, ApiErrorObserver(this))
        inspectionVm.reaLksRerData.observe(viewLifecycleOwner, ReaLksRerObserver(this))
        inspectionVm.matterList.observe(viewLifecycleOwner, MatterRecordsObserver(this))
        inspectionVm.verifyList.observe(viewLifecycleOwner, SecondMatterListObserver(this))
        inspectionVm.outfallList.observe(viewLifecycleOwner, ExtraMatterListObserver(this))
        inspectionVm.wqStaList.observe(viewLifecycleOwner, InspectionListObserver(this))
        inspectionVm.waterQuality.observe(viewLifecycleOwner, WaterQualityObserver(this))
        inspectionVm.mapData.observe(viewLifecycleOwner, MapDataObserver(this))
    }

    override fun onClick() {
        text(R.id.tvStartXc).setOnClickListener {
            // Without fine location, the start request is replaced by a permission request.
            if (AppContext.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startRequested = true
                statusPending = true
                // Asks for the latest record first; its answer arrives through latestData at
                // RiverRecordObserver.
                inspectionVm.getLatestData(GetLatestDataRequestBody())
            } else {
                requestLocationPermission()
            }
        }
        text(R.id.tvPauseXc).setOnClickListener {
            val record = appViewModel.patrolRiverRecord.value ?: return@setOnClickListener
            statusPending = true
            // Status "3" picks continue and any other status picks pause; id!! throws for a record
            // without an id.
            if (record.patrolStatus == "3") inspectionVm.continueRiverRecord(record.id!!) else inspectionVm.pauseRiverRecord(record.id!!)
        }
        text(R.id.tvFinishXc).setOnClickListener {
            val record = appViewModel.patrolRiverRecord.value ?: return@setOnClickListener
            // Converts metres to kilometres: 12345.6 m gives 12.3456, sent as "12.35"; with no
            // track the value is 0.0 and is sent as "0.00".
            val km = (TrackManager.getInstance().track?.totalDistance ?: 0.0) / 1000.0
            statusPending = true
            inspectionVm.finishRiverRecord(FinishRiverRecordRequestBody(String.format("%.2f", km)), record.id!!)
        }
        text(R.id.tvProblemReport).setOnClickListener {
            val record = appViewModel.patrolRiverRecord.value ?: return@setOnClickListener
            // The report screen receives the record id, the user's TYPE and the record's river.
            nav()?.navigateAction(R.id.action_mainFragment_to_infoReportFragment, Bundle().apply {
                putString("xcId", record.id)
                putString("userType", inspectionVm.userInfo?.TYPE)
                putParcelable("river", ReaLksRerBean(record.subType, record.subCode, record.subName))
            })
        }
    }

    override fun lazyInit() {
        // The listener is removed again in onDestroyView.
        LocationManager.getInstance().addLocationListener(locationListener)
        inspectionVm.getReaLksRer()
        isLoading = true
        // The result goes to PermissionResultObserver for as long as the view exists.
        PermissionRequester(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .observe(viewLifecycleOwner, PermissionResultObserver(this))
        val location = LocationManager.getInstance().curLocation
        // The location may be null before any fix; loadMapData accepts nullable coordinates.
        inspectionVm.loadMapData(location?.longitude, location?.latitude)
    }

    override fun onResume() {
        super.onResume()
        // The map view needs the fragment's resume, pause and destroy calls forwarded to it.
        mapView()?.onResume()
    }

    override fun onPause() {
        mapView()?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        LocationManager.getInstance().removeLocationListener(locationListener)
        // Stopped so that tick no longer runs against the destroyed view.
        stopTimer()
        mapView()?.onDestroy()
        rootView = null
        super.onDestroyView()
    }

    /**
     * Returns null when there is no view, so callers go through ?.
     */
    private fun mapView() = `_$_findCachedViewById`(R.id.mvXcMap) as CustomMapView?

    private fun text(id: Int) = requireView().findViewById<TextView>(id)

    /**
     * 3725 seconds shows as 01:02:05 (1 h, 125 s left giving 2 min, then 5 s); with no view the
     * text is skipped.
     */
    private fun showTime() {
        `_$_findCachedViewById`(R.id.tvXcTime)?.let {
            (it as TextView).text = String.format("%02d:%02d:%02d", elapsedSeconds / 3600, elapsedSeconds % 3600 / 60, elapsedSeconds % 60)
        }
    }

    /** The patrol time the record carries ("HH:mm:ss"), in seconds. */
    fun computeElapsedSeconds(bean: RiverRecordResponse.RiverRecordBean): Int =
        bean.patrolDuration?.split(":")?.mapNotNull { it.trim().toIntOrNull() }
            ?.takeIf { it.size == 3 }?.let { it[0] * 3600 + it[1] * 60 + it[2] } ?: 0

    fun stopTimer() {
        // elapsedSeconds is kept, so a later start continues from the value shown.
        timerHandler.removeCallbacks(tick)
        timerRunning = false
    }

    /**
     * A patrolling record: its track is recorded (the unfinished one resumed), the clock runs and the
     * keep-alive service runs.
     */
    fun startTrack(recordId: String?) = runBlocking {
        // The whole body runs in runBlocking, so the caller's thread waits until findLastTrack
        // returns.
        val manager = TrackManager.getInstance()
        // Resumes when already recording, or when the last stored track belongs to this record and
        // its trackRecordStatus is not 0; a last track for another record, or with status 0, leads
        // to a fresh start.
        if (manager.isRecording() || LocationRoomHelper.findLastTrack()?.let { it.taskId == recordId && it.trackRecordStatus != 0 } == true) {
            manager.resumeLastRecordAuto()
        } else if (recordId != null) {
            manager.startRecord(recordId)
        }
        // Reached whether or not a track started, so a null id with nothing to resume still runs
        // the clock and the service.
        isPatrolling = true
        // Shows the current value at once instead of a second later.
        showTime()
        if (!timerRunning) {
            timerRunning = true
            timerHandler.postDelayed(tick, 1000)
        }
        // The overlay in InspectionService follows this value.
        InspectionServiceVM.inspectingState.postValue(true)
        // Starting a service that is already running only delivers another start command; onCreate
        // does not run again.
        mContext.startService(Intent(mContext, InspectionService::class.java))
        if (!hasBackgroundLocationPermission()) requestBackgroundLocation()
    }

    /** Asks to start a patrol of the chosen river (by [riverCode], else the current one); confirm inserts the record. */
    fun startRecord(riverCode: String?) {
        val rivers = inspectionVm.reaLksRerData.value.orEmpty()
        // Matches riverCode, else subCode; with no match it takes the first river, and with no
        // rivers it is null, which shows the fallback name and sends the "-1" body.
        val river = rivers.firstOrNull { it.subCode == (riverCode ?: subCode) } ?: rivers.firstOrNull()
        val dialog = Dialog(mContext)
        val content = LayoutInflater.from(mContext).inflate(R.layout.dialog_start_xc, null)
        dialog.setContentView(content)
        // A transparent window background lets only the layout's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        content.findViewById<TextView>(R.id.tvDialogContent).text = "是否开始巡查【${river?.subName ?: "全域巡查"}】？"
        content.findViewById<View>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        content.findViewById<View>(R.id.tvChangeRiver).setOnClickListener {
            // Changing river dismisses this dialog; chooseRiver opens a new one after a pick.
            dialog.dismiss()
            chooseRiver(rivers)
        }
        content.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
            // Set before the insert, as the other buttons set it before their requests.
            statusPending = true
            // With no river the body is code "-1", type "0" and patrolObject "3". Otherwise it
            // carries the river's code and type, with patrolObject "1" for user TYPE "2" and "2"
            // for any other type.
            inspectionVm.insertRiverRecord(
                if (river == null) RiverRecordRequestBody("-1", "0", patrolObject = "3", patrolMode = "2")
                else RiverRecordRequestBody(river.subCode, river.subType, patrolObject = if (inspectionVm.userInfo?.TYPE == "2") "1" else "2", patrolMode = "2")
            )
        }
        dialog.show()
    }

    private fun chooseRiver(rivers: List<ReaLksRerBean>) {
        // BottomDialog builds the sheet from bottom_insp_choose_content_dialog; the contentView!!
        // calls below throw when its content view is null.
        val sheet = BottomDialog().create(mContext, R.style.BottomSheetDialog, R.layout.bottom_insp_choose_content_dialog)
        val adapter = object : BaseQuickAdapter<ReaLksRerBean, BaseViewHolder>(R.layout.bottom_sheet_in) {
            override fun convert(holder: BaseViewHolder, item: ReaLksRerBean) {
                holder.setText(R.id.text, item.subName)
            }
        }
        // The adapter's list is rivers itself, so position indexes it directly.
        adapter.setOnItemClickListener { _, _, position ->
            sheet.dismiss()
            subCode = rivers[position].subCode
            subType = rivers[position].subType
            // Reopens the confirm dialog, which now names the picked river.
            startRecord(subCode)
        }
        sheet.contentView!!.findViewById<RecyclerView>(R.id.rvChooseContent).apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }
        // setList shows the rivers in the order given.
        adapter.setList(rivers)
        // The river groups, one InspectionBottomFragment page each (its "str" picks the list).
        sheet.contentView!!.findViewById<ViewPager2>(R.id.vpChooseContent).adapter = object : FragmentStateAdapter(this) {
            // Three pages, one for each label in the list below.
            override fun getItemCount() = 3
            override fun createFragment(position: Int) =
                InspectionBottomFragment().apply { arguments = Bundle().apply { putString("str", listOf("我的河湖", "附近河湖", "全部河湖")[position]) } }
        }
        sheet.show()
    }

    /** Shows the points of the server lists as dots; a tap opens the point's screen. */
    fun refreshView() {
        val map = mapView() ?: return
        // Removes the previous markers first, so redraws do not pile up.
        poiMarkers.forEach { it.removeFromMap() }
        poiMarkers.clear()
        // A null list counts as empty through orEmpty.
        listOf(primaryList, secondaryList, matterRecords, secondMatterRecords, extraMatterRecords, waterQualityList)
            .forEach { list ->
                list.orEmpty().forEach { bean ->
                    val point = when (bean) {
                        is WrPdoBListModel -> bean.pdoLat?.let { lat -> bean.pdoLong?.let { LatLng(lat, it) } }
                        is HzzQsVerifyListModel -> bean.lttd?.let { lat -> bean.lgtd?.let { LatLng(lat, it) } }
                        is HzzQSlMatterListModel -> bean.lttd?.let { lat -> bean.lgtd?.let { LatLng(lat, it) } }
                        is HzzWqStaCtrlListModel -> bean.lttd?.let { lat -> bean.lgtd?.let { LatLng(lat, it) } }
                        is WaterQualityRealModel -> bean.lttd?.let { lat -> bean.lgtd?.let { LatLng(lat, it) } }
                        else -> null
                    } ?: return@forEach
                    // Reached only when both coordinates exist; a bean missing one is skipped by
                    // return@forEach, which leaves out only that element.
                    DotMarker(point, R.drawable.ic_dot, 3.0f).apply {
                        addToMap(map)
                        // Attaches the bean to the marker so that a marker tap can read it back.
                        marker?.`object` = bean
                        poiMarkers.add(this)
                    }
                }
            }
    }

    /**
     * Runs the same redraw; matter lists have no separate path.
     */
    fun refreshMatterList() = refreshView()

    fun requestLocationPermission() {
        // Makes the same request as lazyInit, with the result going to PermissionResultObserver.
        PermissionRequester(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .observe(viewLifecycleOwner, PermissionResultObserver(this))
    }

    fun requestBackgroundLocation() {
        // Background location is a separate permission only from Android 10 (Q); earlier versions
        // are not asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionRequester(this).request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .observe(viewLifecycleOwner, PermissionStateObserver(this))
        }
    }

    /**
     * Below Android 10, foreground location also covers the background, so this returns true.
     */
    fun hasBackgroundLocationPermission() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || AppContext.hasPermission(mContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * False when no dialog was built or the last one has closed.
     */
    fun isPermissionDialogShown() = permissionDialog?.isShowing == true

    fun showPermissionDialog(message: String, result: LoginCheckResult) {
        // Stored so that isPermissionDialogShown can see it.
        permissionDialog = AlertDialog.Builder(mContext)
            .setMessage(message)
            .setPositiveButton("去开启", PermissionDialogClickListener(result, this))
            .setNegativeButton("取消", CancelClickListener.INSTANCE)
            .show()
    }

    /** While patrolling without "always" location: offers the permission settings, unless turned off. */
    fun handlePermissionResult() {
        // Shows no prompt when background location is granted, when
        // AddressConfig.permissionPrompt() is false, or while a permission dialog is up.
        if (hasBackgroundLocationPermission() || !AddressConfig.permissionPrompt() || isPermissionDialogShown()) return
        // Replaces the stored dialog, so isPermissionDialogShown tracks this one.
        permissionDialog = AlertDialog.Builder(mContext)
            .setMessage("巡查中需要【始终允许】定位，以免轨迹中断，是否去设置？")
            .setPositiveButton("去设置", SettingsNavigationClickListener(this))
            .setNegativeButton("不再提示", LocationDialogClickListener.INSTANCE)
            .show()
    }
}
