// Stand-in for the map vendor's search SDK (not served; its answers come from the vendor's web service): geocoding.
// Here a reverse geocode asks the stand-in server (GET <base address>/geocode/regeo?location=lon,lat&radius=r)
// on a worker thread and answers on the main thread: code 1000 with the address, or the HTTP/IO failure code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import app.network.AddressConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GeocodeSearch {
    /** Coordinates from a GPS fix (WGS-84). */
    public static final String GPS = "gps";
    /** Coordinates of the map vendor's own system. */
    public static final String AMAP = "autonavi";
    /** Answer code of a successful search. */
    static final int SUCCESS = 1000;
    /** Answer code when the service could not be reached. */
    static final int NETWORK_ERROR = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            int code;
            // The query's coordinate type is not sent, so gps and autonavi points are asked alike,
            // whereas the vendor's SDK reads that type to know the input coordinate system.
            String url = AddressConfig.baseUrl() + "/geocode/regeo?location=" + query.getPoint().getLongitude() + ","
                    + query.getPoint().getLatitude() + "&radius=" + query.getRadius();
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                code = response.isSuccessful() ? SUCCESS : response.code();
                if (code == SUCCESS) {
                    JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonElement data = body.get("data");
                    String address = data == null || data.isJsonNull() || !data.getAsJsonObject().has("formatAddress")
                            || data.getAsJsonObject().get("formatAddress").isJsonNull()
                            ? null : data.getAsJsonObject().get("formatAddress").getAsString();
                    result = new RegeocodeResult(query, new RegeocodeAddress(address));
                }
            } catch (IOException | RuntimeException e) {
                code = NETWORK_ERROR;
            }
            RegeocodeResult answer = result;
            int answerCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onRegeocodeSearched(answer, answerCode);
            });
        }).start();
    }
}
