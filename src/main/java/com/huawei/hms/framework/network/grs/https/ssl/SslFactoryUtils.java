/*
 * Supplies the two HTTPS pieces GRS requests need: the platform's default hostname verifier, and
 * an SSL socket factory whose trust anchors come from a BKS key store read out of the app assets.
 * The asset chosen depends on the brand that GrsApp reports.
 */
package com.huawei.hms.framework.network.grs.https.ssl;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import sdk.security.network.android.common.ssl.BksKeyStore;
import sdk.security.network.android.common.ssl.KeyStoreSslSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * a utility that generate hostname verifier and ssl socket factory for https network
 * request.
 */
public class SslFactoryUtils {
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory getSslSocketFactory(Context context) {
        SSLSocketFactory sslSocketFactory;
        String grsBrand = GrsApp.getInstance().getBrand("/");
        try {
            // The asset path is GrsApp's brand string, fetched with "/" as its argument, followed
            // directly by grs_sp.bks.
            InputStream trustIn = context.getAssets().open(grsBrand + "grs_sp.bks");
            BksKeyStore trustStore = new BksKeyStore(trustIn, "");
            sslSocketFactory = new KeyStoreSslSocketFactory(trustStore);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any failure while reading the asset or setting up the key store is wrapped in an
            // unchecked AssertionError, so callers never receive a null factory.
            throw new AssertionError(e);
        }
        return sslSocketFactory;
    }
}
