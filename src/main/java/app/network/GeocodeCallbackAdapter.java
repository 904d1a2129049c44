/*
 * Reports a reverse-geocoding result to a callback as an address string. The callback is held
 * through a weak reference, so this listener does not keep it alive. Forward geocoding results are
 * ignored.
 */
package app.network;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.lang.ref.WeakReference;

/**
 * 经纬度转地址
 */
public class GeocodeCallbackAdapter implements GeocodeSearch.OnGeocodeSearchListener {
    public WeakReference<ResultCallback<String>> callbackRef;

    public GeocodeCallbackAdapter(ResultCallback<String> callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only code 1000 reaches the callback. If there is no formatted address, a fixed
        // not-matched message is sent instead.
        if (rCode == 1000) {
            String address = "未匹配到详细地址信息";
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            }
            // If the callback has already been garbage collected, the result is dropped.
            if (callbackRef != null && callbackRef.get() != null)
                callbackRef.get().onResult(address);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
