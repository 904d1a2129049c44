/*
 * Main screen fragment: it hosts a bottom navigation bar and a ViewPager2 whose tab set depends on
 * the signed-in user's TYPE. The first init in a process also starts crash reporting, sets up the
 * web kernel, registers for push and uploads stored track points. If both phone-state and storage
 * permissions are granted, it checks for updates after a one-second delay; otherwise it shows a
 * toast naming the missing permission. Observers on appViewModel handle token changes, QR results
 * and nav bar visibility. A page-change callback keeps the checked menu item in step with the
 * visible page.
 */
package com.zenlemex.xcapp.module.main

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.initFragment
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.common.upgrade.UpgradeHelper
import com.zenlemex.xcapp.databinding.FragmentMainBinding
import com.zenlemex.xcapp.location.DataUploadManager
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.location.room.LocationRoomHelper
import com.zenlemex.xcapp.module.main.contacts.ContactsFragment
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment
import com.zenlemex.xcapp.module.main.mine.MineFragment
import com.zenlemex.xcapp.module.web.WebFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import ext.main.app.common.startup.StartupState
import app.init.PushTokenCallback
import app.init.QbSdkInitCallback
import app.init.TrackUploader
import app.main.MainNavIfListener
import app.main.MainNavSwitchListener
import app.main.NavBarVisibilityObserver
import app.main.QrScanResultObserver
import app.main.TokenObserver
import app.network.AddressConfig
import app.network.DownloadHolder
import com.zenlemex.hbhzz.R as HbhzzR
import com.azhon.appupdate.manager.DownloadManager
import app.common.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Timer
import kotlin.concurrent.timerTask

class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * Built once in initView. Its order must match the inflated menu's item order, because
     * onPageSelected checks the menu item at the same position and onHiddenChanged indexes it with
     * currentItem.
     */
    private var fragmentList: MutableList<Fragment>? = null

    /**
     * Stops initView from running twice, which would inflate the menu again and register a second
     * page callback.
     */
    private var isLoaded = false

    override fun getDataBindingConfig(): DataBindingConfig? {
        return null
    }

    override fun initViewModel() {
    }

    /** Stops the recording when a stored track is found (TokenObserver, on sign-out). */
    fun stopLastTrack() {
        // The lookup runs on the IO dispatcher so the database read stays off the main thread;
        // recording is stopped only when a last track exists.
        GlobalScope.launch(Dispatchers.IO) {
            LocationRoomHelper.findLastTrack()?.let { TrackManager.getInstance().stopRecord() }
        }
    }

    override fun observe() {
        // Each observer is bound to this fragment's lifecycle, so it gets updates only while the
        // fragment is active.
        appViewModel.tokenInfo.observe(this, TokenObserver(this))

        appViewModel.qrResult.observe(this, QrScanResultObserver(this))

        appViewModel.isShowNavBar.observe(this, NavBarVisibilityObserver(this))
    }

    override fun init(savedInstanceState: Bundle?) {
        // A process-wide flag, so this startup block runs once per process even when the fragment
        // is recreated.
        if (!StartupState.phoneStateChecked) {
            StartupState.phoneStateChecked = true

            AppContext.getAppViewModel()

            CrashReport.initCrashReport(BaseApp.getContext(), UpgradeHelper.buglyAppId, false)

            // These settings are passed in before initX5Environment so they apply to that
            // initialisation.
            val map: MutableMap<String, Any?> = HashMap()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            QbSdk.initX5Environment(BaseApp.getContext(), QbSdkInitCallback())

            XGPushConfig.enableOtherPush(BaseApp.getContext(), false)
            XGPushConfig.enableDebug(BaseApp.getContext(), true)
            XGPushManager.registerPush(BaseApp.getContext(), PushTokenCallback())

            // The listener is set before uploadTrackPoints so the upload has a receiver from the
            // start.
            DataUploadManager.getInstance().run {
                dataUploadListener = TrackUploader()
                uploadTrackPoints()
            }
        }

        initView()

        // If either permission is missing, loadData is skipped and no update check happens.
        if (!AppContext.hasPermission(
                mContext, Manifest.permission.READ_PHONE_STATE
            )
            ||
            !AppContext.hasPermission(
                mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Picks the toast text from the permission state. If phone-state is granted, storage
            // must be the missing one. If storage is granted, phone-state is missing. Otherwise
            // both are missing.
            val message = if (AppContext.hasPermission(
                    mContext, Manifest.permission.READ_PHONE_STATE
                )
            ) {
                "缺少SD卡存储权限"
            } else {
                if (AppContext.hasPermission(
                        mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    "缺少手机状态权限"
                } else {
                    "缺少手机状态和SD卡存储权限"
                }
            }
            AppContext.showToast(message)
        } else {
            loadData()
        }

    }

    /**
     * Lazy, so each tab fragment is created only on first use and the same instance is reused.
     */
    private val homeFragment by lazy {
        WebFragment(
            AddressConfig.homeAddress()
        )
    }
    private val inspectorFragment by lazy { InspectionFragment() }
    private val contactsFragment by lazy { ContactsFragment() }
    private val mineFragment by lazy { MineFragment() }

    override fun initView() {
        if (isLoaded) {
            return
        }
        isLoaded = true

        // TYPE "1", "2" or "3" gives four tabs including inspection; any other value, including a
        // null user, gives three tabs without it.
        when (appViewModel.userBean.value
            ?.obj?.userInfo?.TYPE) {
            "1", "2", "3" -> {
                if (fragmentList == null) {
                    fragmentList = ArrayList()
                    fragmentList!!.add(0, homeFragment)
                    fragmentList!!.add(1, inspectorFragment)
                    fragmentList!!.add(2, contactsFragment)
                    fragmentList!!.add(3, mineFragment)
                }

                // requireView throws if the view does not exist yet, so initView must run after
                // the view is created.
                requireView().findViewById<BottomNavigationView>(R.id.btnNav)!!
                    .inflateMenu(HbhzzR.menu.main_bottom_navigation)
                requireView().findViewById<BottomNavigationView>(R.id.btnNav)!!
                    .setOnNavigationItemSelectedListener(MainNavSwitchListener(this))
            }

            else -> {
                if (fragmentList == null) {
                    fragmentList = ArrayList()
                    fragmentList!!.add(0, homeFragment)
                    fragmentList!!.add(1, contactsFragment)
                    fragmentList!!.add(2, mineFragment)
                }

                requireView().findViewById<BottomNavigationView>(R.id.btnNav)!!
                    .inflateMenu(HbhzzR.menu.main_bottom_no_xc_navigation)
                requireView().findViewById<BottomNavigationView>(R.id.btnNav)!!
                    .setOnNavigationItemSelectedListener(MainNavIfListener(this))
            }
        }

        requireView().findViewById<ViewPager2>(R.id.vpHome)!!
            .initFragment(this, fragmentList!!)
        // A limit equal to the page count keeps every page alive. With swiping disabled below,
        // pages change only through the navigation listeners.
        requireView().findViewById<ViewPager2>(R.id.vpHome)!!
            .offscreenPageLimit = fragmentList!!.size
        requireView().findViewById<ViewPager2>(R.id.vpHome)!!
            .isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.vpHome)!!
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position maps straight to a menu index, which relies on fragmentList
                    // order matching the menu.
                    requireView().findViewById<BottomNavigationView>(R.id.btnNav)!!
                        .menu.getItem(position).isChecked = true
                }
            })
    }

    override fun loadData() {
        // The task runs once after 1000 ms on the Timer's own background thread, not the main
        // thread; each loadData call creates a new Timer.
        Timer().schedule(timerTask {
            /**
             * 更新
             */
            AppContext.checkUpdate(
                mActivity, false
            ) { softModel ->
                val now = System.currentTimeMillis()
                // 28800000 ms = 8 hours since the last upgrade notice
                if (28800000L < now - AddressConfig.mmkv.decodeLong(
                        "upgradeNoticeTime", 0
                    )
                ) {
                    // The stored time defaults to 0, so on first run the difference is the whole
                    // current epoch time, far above the threshold, and the dialog branch is taken;
                    // this branch passes false to markUpdateNotified, the else branch passes true.
                    AddressConfig.markUpdateNotified(false)

                    // The lambda gets a model with a downloadURL and builds a download manager for
                    // that APK under a fixed file name.
                    AppContext.showUpgradeDialog(
                        mActivity, softModel
                    ) { model ->
                        val builder =
                            DownloadManager.Builder(
                                mActivity
                            )
                        builder.apkUrl(
                            model.downloadURL
                        )
                        builder.apkName("qsh.apk")
                        builder.smallIcon(
                            HbhzzR.mipmap.ic_logo
                        )

                        // The built manager is kept in DownloadHolder so it can be reached outside
                        // this callback, then its download is started.
                        DownloadHolder
                            .manager =
                            builder.build()
                        DownloadHolder.manager?.download()
                    }
                } else {
                    AddressConfig.markUpdateNotified(true)
                }

            }
        }, 1000)
    }

    override fun getLayoutId() = HbhzzR.layout.fragment_main

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards the hidden state to the page currently shown so it also learns of the change;
     * before initView has built fragmentList, nothing is forwarded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        fragmentList?.get(requireView().findViewById<ViewPager2>(R.id.vpHome)!!.currentItem)
            ?.onHiddenChanged(hidden)
    }
}
