/*
 * Lets page script in a WebFragment ask the native side for the device position, the current
 * record id, a driving route in an external map app, and a refresh of patrol data. Calls arrive
 * from the bridge and are moved to the main thread with coroutines. They answer either by return
 * value or by calling back into the page through fragment.javaCallJS with ON_LATLNG_CALLBACK.
 * Position requests share the isLocated flag and myLocationListener with the inner listener, so a
 * cached fix is answered at once, while a missing one is answered by the first update the listener
 * receives.
 */
package com.zenlemex.xcapp.module.web.jsimpl

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.webkit.JavascriptInterface
import app.media.AuthSession
import app.permission.PermissionRequester
import app.common.AppContext
import app.common.AppContext.getAppViewModel
import app.util.ext.toGcj02
import app.web.jsevent.XcrwPermissionObserver
import com.amap.api.maps.model.LatLng
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.hbhzz.R
import com.zenlemex.jsbridge.JsBridgeConstants
import com.zenlemex.jsbridge.XcrwJsBridge
import com.zenlemex.jsbridge.model.GuideLocationBean
import app.location.LocationListener
import app.location.LocationManager
import com.zenlemex.xcapp.module.web.WebFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XcrwJsObject(@JvmField val fragment: WebFragment) : XcrwJsBridge {

    // 地图定位的权限
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // 是否已定位
    var isLocated = false
    /**
     * Holds the listener most recently registered by requestLocation when no cached fix exists; it
     * stays set after that listener removes itself.
     */
    var myLocationListener:MyLocationListener? = null

    /**
     * 获取当前经纬度
     */
    @JavascriptInterface
    override fun getCurLatLng() {
        // Work is posted to the main thread because bridge methods are not called on it. Only fine
        // location is checked here, but both coarse and fine are requested, and the result goes to
        // XcrwPermissionObserver.
        GlobalScope.launch(Dispatchers.Main) {
            if (AppContext.hasPermission(fragment.mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocation()
            } else {
                PermissionRequester(fragment)
                    .request(*locationPermissions)
                    ?.observe(fragment, XcrwPermissionObserver(this@XcrwJsObject))
            }
        }
    }

    /**
     * 获取当前XcId
     */
    @JavascriptInterface
    override fun getCurXcId(): String {
        // Returns an empty string, not null, when no patrol record is loaded or the record has no
        // id.
        return fragment.appViewModel.patrolRiverRecord.value?.id ?: ""
    }

    /**
     * Parses the destination JSON and opens a route to it; malformed JSON is swallowed, leaving
     * location null so nothing is launched.
     */
    @SuppressLint("QueryPermissionsNeeded")
    @JavascriptInterface
    override fun navToGuideMap(locationJson: String) {
        var location:GuideLocationBean? = null
        try{
            location = Gson().fromJson(locationJson, object:TypeToken<GuideLocationBean>(){}.type)
        }catch (e:Exception){
        }

        if (location != null) {
            GlobalScope.launch(Dispatchers.Main) {
                val lat = location.descLatitude
                val lng = location.descLongitude
                val desc = location.descPoiName ?: ""
                val context = BaseApp.getContext()

                // Installed packages are checked in a fixed order: the first package found wins,
                // then the second, and a web URL is the last resort.
                val hasGaodeMap = context.packageManager.getInstalledPackages(0)
                    .any { it.packageName == "com.autonavi.minimap" }
                if (hasGaodeMap) {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // %f writes six decimals, so a latitude of 30.5 becomes 30.500000; the name is
                    // inserted as given, and a null name becomes an empty string.
                    val url = String.format(
                        "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&dev=1&t=0&sourceApplication=%s",
                        lat,
                        lng,
                        desc,
                        context.getString(R.string.app_name)
                    )
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } else {
                    val hasBaiduMap = context.packageManager.getInstalledPackages(0)
                        .any { it.packageName == "com.baidu.BaiduMap" }
                    // 调百度地图
                    if (hasBaiduMap) {
                        val intent = Intent()
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // This scheme sends the raw coordinates and declares them as wgs84.
                        val url = String.format(
                            "baidumap://map/direction?destination=latlng:%f,%f|name:%s&mode=driving&coord_type=wgs84&src=%s",
                            lat,
                            lng,
                            desc,
                            context.getString(R.string.app_name)
                        )
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    } else {
                        // 其他导航：高德Web导航
                        val intent = Intent()
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.action = Intent.ACTION_VIEW
                        // Only the web fallback converts to GCJ-02, and its URL lists longitude
                        // before latitude.
                        val latLng = LatLng(lat, lng).toGcj02()
                        val url = String.format(
                            "http://uri.amap.com/navigation?to=%f,%f,%s&mode=car&src=%s",
                            latLng.longitude,
                            latLng.latitude,
                            desc,
                            context.getString(R.string.app_name)
                        )
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 刷新巡查问题的数量，通过js调java的方式
     */
    @JavascriptInterface
    override fun refreshXcwtCount() {
        GlobalScope.launch(Dispatchers.Main) {
            val webVM = fragment.webVM
            // Without a session token nothing is fetched.
            AuthSession.token?.let {
                webVM.repo.getLatestPatrolData(it, getAppViewModel().patrolRiverRecord)
            }
        }
    }

    /**
     * 请求定位
     */
    fun requestLocation() {
        // A cached fix is sent to the page immediately; otherwise isLocated is reset so the new
        // listener will report the next update.
        LocationManager.getInstance().run {
            val location = curLocation
            if (location == null) {
                isLocated = false
                myLocationListener = MyLocationListener()
                this.addLocationListener(myLocationListener!!)
            }else{
                // 直接返回当前经纬度
                val latLng = LatLng(location.latitude, location.longitude)
                fragment.javaCallJS(JsBridgeConstants.ON_LATLNG_CALLBACK, Gson().toJson(latLng))
            }
        }
    }

    inner class MyLocationListener : LocationListener {
        /**
         * The isLocated guard lets only the first update after a request reach the page, and the
         * listener unregisters itself after any update.
         */
        override fun onNewLocation(location: Location) {
            // 返回经纬度给h5
            if (!isLocated) {
                isLocated = true
                val latLng = LatLng(location.latitude, location.longitude)
                fragment.javaCallJS(JsBridgeConstants.ON_LATLNG_CALLBACK, Gson().toJson(latLng))
            }
            LocationManager.getInstance().run {
                removeLocationListener(this@MyLocationListener)
            }
        }
    }
}
