/*
 * Shows, for four device settings (location providers, battery optimization exemption, overlay
 * drawing and app notifications), whether each is already on, and sends the user to system
 * settings pages to change them. Each check method reads a system service and swaps a pair of
 * labels, the "Stat" one when granted and the "Setting" one otherwise, through requireView, so the
 * view must already exist. ProxyClick is bound to the layout as the click handler and launches the
 * settings intents. Only the location page is started for a result, and onActivityResult rechecks
 * the item whose request code comes back.
 */
package com.zenlemex.xcapp.module.setting

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import app.common.ext.initToolbar
import app.style.FieldDescription
import com.zenlemex.hbhzz.BR
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentPermissionBinding
import com.zenlemex.xcapp.module.inspect.InspectionServiceVM

class PermissionSettingFragment : BaseFragment<FragmentPermissionBinding>() {

    companion object{
        private const val defaultCode = 0

        @JvmStatic
        fun openAppSettings(context: PermissionSettingFragment) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.mContext.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initViewModel and read by getDataBindingConfig, so initViewModel must run first
     * or the lateinit access throws.
     */
    lateinit var permissionSettingVM : PermissionSettingVM

    /**
     * Bound to the layout as BR.click, so its methods are invoked by the views rather than from
     * this class.
     */
    inner class ProxyClick {
        @JvmField
        val fragment = this@PermissionSettingFragment

        fun batterySetting(){
            try {
                // Targets the system settings battery-optimization list by explicit class name;
                // some devices have no such activity.
                this@PermissionSettingFragment.openActivity("com.android.settings", "com.android.settings.Settings\$HighPowerApplicationsActivity")
            } catch (e: ActivityNotFoundException) {
                // A device without that settings page stays on this screen
                e.printStackTrace()
            }
        }
        fun gpsSetting(){
            // Launched for a result so that coming back delivers locationRequestCode to
            // onActivityResult, which refreshes the location labels.
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), locationRequestCode)
        }
        /**
         * Overlay and notification changes both go through the same app details page.
         */
        fun suspendedSetting(){
            openAppSettings(this@PermissionSettingFragment)
        }
        fun noticeSetting() {
            openAppSettings(this@PermissionSettingFragment)
        }
    }

    @FieldDescription
    private var isShouldSuspend = false

    override fun observe() {
    }

    /**
     * Request codes compared in onActivityResult to pick which single check to rerun.
     */
    @JvmField
    val batteryRequestCode = 1001
    @JvmField
    val locationRequestCode = 1002
    @JvmField
    val overlayRequestCode = 1003
    @JvmField
    val notificationRequestCode = 1004

    fun checkBatteryState (context: Context) {
        // Below Android N neither label is touched, so both keep the visibility the layout gives
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val hasIgnored = powerManager.isIgnoringBatteryOptimizations(mContext.packageName)
            if (hasIgnored) {
                requireView().findViewById<TextView>(R.id.tvPermBatterySetting).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvPermBatteryStat).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvPermBatteryStat).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvPermBatterySetting).visibility = View.VISIBLE
            }
        }
    }

    fun checkGpsServiceState(context: Context) {
        val locationManager : LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider counts as location on: GPS off with network on still shows the granted
        // label.
        if (gps || network) {
            requireView().findViewById<TextView>(R.id.tvPermGpsSetting).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPermGpsStat).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvPermGpsStat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPermGpsSetting).visibility = View.VISIBLE
        }
    }

    fun checkNoticeState(context: Context) {
        // Reflects the app-level notification switch, not individual channels.
        val isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (isOpened) {
            requireView().findViewById<TextView>(R.id.tvNoticeSetting).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoticeStat).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvNoticeStat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoticeSetting).visibility = View.VISIBLE
        }
    }

    fun checkSuspendedState(context: Context) {
        // overlay permission is assumed granted when the check itself fails
        var result = true

        // Settings.canDrawOverlays is static, so it is invoked with a null receiver. If the lookup
        // or call throws, the exception is logged and result stays true, which shows the overlay
        // as granted.
        try {
            val clazz = Settings::class.java
            val canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context::class.java)
            result = canDrawOverlays.invoke(null, context) as Boolean
        } catch (e: java.lang.Exception) {
            Log.e("ServiceUtils", Log.getStackTraceString(e))
        }

        // Result is a non-null Boolean here, so this is just a true test.
        if (result != false) {
            requireView().findViewById<TextView>(R.id.tvSuspendedSetting).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSuspendedStat).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvSuspendedStat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSuspendedSetting).visibility = View.VISIBLE
        }

        if (result != false && isShouldSuspend) {
            // postValue hands the value to the main thread, so the event reaches observers
            // asynchronously.
            InspectionServiceVM.forceSuspendedEvent.postValue(true)
        }

    }

    fun openPackage(packageName: String) {
        // Asks the package manager for the launcher entry of the given package and starts it.
        val intent = mContext.packageManager.getLaunchIntentForPackage(packageName)
        startActivity(intent)
    }

    /**
     * Explicit component by package and class name; if the device has no such activity,
     * startActivity throws ActivityNotFoundException (batterySetting catches it).
     */
    fun openActivity(packageName: String, activityDir: String) {
        val intent = Intent()
        intent.component = ComponentName(packageName, activityDir)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // The layout comes from the hbhzz R class while view ids come from the xcapp R class.
        val config = DataBindingConfig(com.zenlemex.hbhzz.R.layout.fragment_permission, permissionSettingVM)
        // binding variable ids: view model and click proxy
        config.put(BR.vm, permissionSettingVM)
        config.put(BR.click, ProxyClick())
        return config
    }

    override fun getLayoutId() = com.zenlemex.hbhzz.R.layout.fragment_permission

    /**
     * Same toolbar setup and four checks as initView; the checks use the application context for
     * system services.
     */
    override fun init(savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<CenterTitleToolbar>(R.id.toolbar)
        toolbar.initToolbar(mContext, "权限设置") {
            nav()?.navigateUp()
        }
        checkGpsServiceState(mContext.applicationContext)
        checkBatteryState(mContext.applicationContext)
        checkSuspendedState(mContext.applicationContext)
        checkNoticeState(mContext.applicationContext)
    }

    /**
     * The toolbar's back action pops the navigation stack when a controller is available.
     */
    override fun initView() {
        val toolbar = requireView().findViewById<CenterTitleToolbar>(R.id.toolbar)
        toolbar.initToolbar(mContext, "权限设置") {
            nav()?.navigateUp()
        }
        checkGpsServiceState(mContext.applicationContext)
        checkBatteryState(mContext.applicationContext)
        checkSuspendedState(mContext.applicationContext)
        checkNoticeState(mContext.applicationContext)
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        permissionSettingVM = getFragmentViewModel(PermissionSettingVM::class.java)
    }

    /**
     * Only the request code is read; each check queries the system afresh, so resultCode and data
     * are ignored, and unknown codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == batteryRequestCode) {
            checkBatteryState(mContext.applicationContext)
        }
        else if (requestCode == locationRequestCode) {
            checkGpsServiceState(mContext.applicationContext)
        }
        else if (requestCode == overlayRequestCode) {
            checkSuspendedState(mContext.applicationContext)
        }
        else if (requestCode == notificationRequestCode) {
            checkNoticeState(mContext.applicationContext)
        }
    }

    override fun onDestroyView() {
        // Only delegates to the base class; no view references are held here to release.
        super.onDestroyView()
    }
}
