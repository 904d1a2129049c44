/*
 * Handles HMS location results: changed fixes update the manager and the stored last position, and
 * every fix reaches the manager's listeners.
 */
package app.location

import app.network.AddressConfig
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import kotlin.math.abs

class LocationCallbackImpl internal constructor(val manager: LocationManager) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult?.let {
            if (it.locations.isNotEmpty()) {
                // Fixes run in order, so curLocation ends on the last changed one; a null
                // curLocation counts as 0.0, so a first fix at 31.2, 121.5 is stored.
                it.locations.forEach { location ->
                    // Only store the fix when it differs from the last known position
                    if (abs((manager.curLocation?.latitude ?: 0.0) - location.latitude) >= 0.000001 ||
                        abs((manager.curLocation?.longitude ?: 0.0) - location.longitude) >= 0.000001
                    ) {
                        manager.curLocation = location
                        AddressConfig.mmkv.encode("lastLatLng", Gson().toJson(LatLng(location.latitude, location.longitude, false)))
                    }

                    // Listeners get every fix, stored or not; iterating a toList copy lets them
                    // register or unregister during dispatch.
                    manager.locationListeners.toList().forEach { listener ->
                        listener.onNewLocation(location)
                    }
                }
            }
        }
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
        locationAvailability?.isLocationAvailable
    }
}
