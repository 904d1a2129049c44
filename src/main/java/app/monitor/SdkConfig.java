/*
 * Process-wide mutable settings shared by the monitor code: feature flags indexed by each
 * feature's slot, client and session ids, API keys, channel, FPS threshold and report interval,
 * mostly filled in by SdkRegister.
 */
package app.monitor;

import com.pgyer.pgyersdk.pgyerenum.Features;

public class SdkConfig {

    public static boolean isFeatureEnabled(Features feature) {
        return SdkConfig.featureFlags[feature.slot()] == 1;
    }

    public static long lastSeen = 0;
    public static String sessionId;
    public static String clientId;
    public static int[] featureFlags = new int[Features.byId.size()];
    public static String apiKey = "";
    public static String frontJsKey = "";
    public static String channel = "";
    public static int fpsThreshold = 10;
    public static long reportIntervalMs = 300000L;

    public SdkConfig() {
    }
}
