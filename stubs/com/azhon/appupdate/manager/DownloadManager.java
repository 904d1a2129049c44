// Stand-in for the app-update library's DownloadManager (not served): download() fetches the apk
// from its address into the app's cache folder under the given name (no notification, no install).
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private final Context context;
    private final String apkUrl;
    private final String apkName;

    private DownloadManager(Builder builder) {
        context = builder.activity.getApplicationContext();
        apkUrl = builder.apkUrl;
        apkName = builder.apkName;
    }

    public void download() {
        File target = new File(context.getCacheDir(), apkName);
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                 OutputStream out = new FileOutputStream(target)) {
                if (!response.isSuccessful()) throw new IllegalStateException("download failed: " + response.code());
                out.write(response.body().bytes());
            } catch (Exception e) {
                e.printStackTrace();
                target.delete();
            }
        }).start();
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /**
         * The icon is ignored here because no notification is shown, while the library uses it for
         * its download notification.
         */
        public Builder smallIcon(int smallIcon) {
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
