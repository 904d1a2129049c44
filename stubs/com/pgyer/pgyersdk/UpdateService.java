// Stand-in for the update service SDK's version check (the SDK is not served and talks to its
// vendor's servers): asks the stand-in server at the stored base address whether a version newer
// than this app's exists, and answers the listener on the main thread.
package com.pgyer.pgyersdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import app.network.AddressConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UpdateService {
    private UpdateService() {
    }

    public static void check(Context context, f.q.a.g.a listener) {
        Handler main = new Handler(Looper.getMainLooper());
        long versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        String url = AddressConfig.baseUrl() + "/app/update/check?versionCode=" + versionCode;
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (answer.has("data") && answer.get("data").isJsonObject()) {
                    CheckSoftModel model = new Gson().fromJson(answer.get("data"), CheckSoftModel.class);
                    main.post(() -> listener.b(model));
                } else {
                    String msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                    main.post(() -> listener.c(msg));
                }
            } catch (Exception e) {
                main.post(() -> listener.a(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
