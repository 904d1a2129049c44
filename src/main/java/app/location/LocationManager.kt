/*
 * Shares one location subscription among any number of listeners. The first add made with fine
 * location permission checks the device's location settings against a high-accuracy request and,
 * if the check passes, registers mLocationCallback for updates. Removing the last listener
 * unregisters that same callback. isStartLocation, mLocationRequest, mLocationCallback and the
 * listener set are the state kept between calls.
 */
package app.location

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import app.media.SingletonHolderDefault
import com.zenlemex.base_library.base.BaseApp
import com.huawei.hms.common.ApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsStatusCodes
import com.huawei.hms.location.SettingsClient
import com.zenlemex.xcapp.location.LocationManagerCreator

/**
 * Single instance through the companion holder, so all callers share one request, one callback and
 * one listener set.
 */
class LocationManager internal constructor() {
    /**
     * The constructor is internal, so code outside the module gets the instance only through the
     * companion holder with LocationManagerCreator.
     */
    companion object : SingletonHolderDefault<LocationManager>(LocationManagerCreator)

    /**
     * Null until the first permitted add, and never cleared afterwards, so removing every listener
     * keeps it.
     */
    @JvmField
    var mLocationRequest: LocationRequest? = null

    /**
     * Made once and kept, because removeLocationUpdates needs the very object that
     * requestLocationUpdates registered; replacing it would leave the old registration running.
     */
    @JvmField
    var mLocationCallback: LocationCallback? = null
    @JvmField
    val TAG: String = "LocationManager"

    /**
     * Set in init, so it is ready as soon as the instance exists.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient

    private lateinit var context: Context

    /**
     * A set, so adding the same listener twice keeps one entry and one remove drops it.
     */
    lateinit var locationListeners: HashSet<LocationListener>
    /**
     * Keeps a second add from starting again while a settings check or updates are under way.
     */
    private var isStartLocation = false // 是否启动了定位

    /**
     * Null until a location is stored; readers must handle null.
     */
    var curLocation: Location? = null

    /**
     * context must be set first because both clients are created from it; the listener set starts
     * empty.
     */
    init {
        context = BaseApp.getContext()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        settingsClient = LocationServices.getSettingsClient(context)
        locationListeners = hashSetOf()
    }


    /**
     * 设置监听
     */
    fun addLocationListener(listener: LocationListener) {
        // Adding a listener already in the set leaves the set unchanged, but the start check below
        // still runs.
        locationListeners.add(listener)
        //如果locationListeners不为空，开启定位
        if (locationListeners.isNotEmpty()) {
            // Without fine location permission the listener is still kept but updates are not
            // started. A later add, after permission is granted, starts them.
            if (context.checkSelfPermission(permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Later adds made while already started only join the set.
                if (!isStartLocation) {
                    // Set before the settings check finishes. A failed check clears it, so a later
                    // add checks the settings again.
                    isStartLocation = true
                    //设置定位精度：网络定位&GPS定位两种模式
                    if (mLocationRequest == null) {
                        // Built once and reused on every restart: a 5000 ms interval, 1 m minimum
                        // displacement and high accuracy.
                        mLocationRequest = LocationRequest()
                        // 设置位置更新的间隔（毫秒）
                        mLocationRequest?.interval = 5000
                        // 设置最快位置更新间隔（毫秒）
                        mLocationRequest?.fastestInterval = 5000
                        // 设置最小位移变化（米）
                        mLocationRequest?.smallestDisplacement = 1f
                        // 设置位置更新的优先级
                        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }

                    //定位监听回调
                    if (mLocationCallback == null) mLocationCallback = LocationCallbackImpl(this)

                    //检查设置请求定位
                    try {
                        // The settings check asks whether the device's current location settings
                        // can satisfy mLocationRequest.
                        val builder = LocationSettingsRequest.Builder()
                        builder.addLocationRequest(mLocationRequest) //构建器将使用的所需LocationRequest检查设置
                        val locationSettingsRequest = builder.build()
                        // The check runs asynchronously, so addLocationListener returns before
                        // either listener below runs.
                        val locationSettingsResponseTask =
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                        // Updates are requested only after the settings check succeeds, and are
                        // delivered on the main looper.
                        locationSettingsResponseTask
                            .addOnSuccessListener {
                                // A failure of requestLocationUpdates itself is only logged and
                                // leaves isStartLocation true, so later adds do not retry.
                                Log.d(TAG, "check location settings success")
                                //Receiving Location Information
                                fusedLocationProviderClient.requestLocationUpdates(
                                    mLocationRequest,
                                    mLocationCallback,
                                    Looper.getMainLooper()
                                )
                                    .addOnSuccessListener { Log.d(TAG, "requestLocationUpdatesWithCallback onSuccess") }
                                    .addOnFailureListener { e ->
                                        Log.e(
                                            TAG,
                                            "requestLocationUpdatesWithCallback onFailure:" + e.message
                                        )
                                    }
                            }
                            .addOnFailureListener { e ->
                                isStartLocation = false
                                // Each branch only logs its reason; isStartLocation has already
                                // been set to false before the status is read.
                                when ((e as ApiException).statusCode) {
                                    // Only logged. No dialog is shown, so updates stay off until a
                                    // later add.
                                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                                        Log.e(TAG, "Failed to get location settings: Can be solved by showing the dialog to the user.")

                                    }
                                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                        Log.e(TAG, "Failed to get location settings: Current setting cannot be modified.")
                                    }
                                    else -> {
                                        Log.e(TAG, "Failed to get location settings: Other reasons.")
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        // Exceptions here are only printed. isStartLocation stays true.
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * 停止监听
     */
    fun removeLocationListener(listener: LocationListener) {
        // Removing a listener that is not in the set still stops updates when the set is empty, so
        // a stray remove on an empty set unregisters again.
        locationListeners.remove(listener)

        //列表为空，停止监听
        if (locationListeners.isEmpty()) {
            // Cleared so that the next addLocationListener starts updates again. curLocation keeps
            // the last fix.
            isStartLocation = false

            // Removing Location Information Requests
            try {
                // mLocationCallback is the object registered at start; a failure here is only
                // logged, and isStartLocation stays false either way.
                fusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
                    .addOnSuccessListener {
                        Log.d(TAG, "removeLocationUpdatesWithCallback onSuccess");
                    }.addOnFailureListener { e ->
                        Log.e(TAG, "removeLocationUpdatesWithCallback onFailure:" + e.message);
                    }
            } catch (e: Exception) {
                Log.e(TAG, "removeLocationUpdatesWithCallback exception:" + e.message);
            }
        }

    }


}
