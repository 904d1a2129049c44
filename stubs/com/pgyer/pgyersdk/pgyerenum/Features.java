// Stand-in for the monitoring vendor's feature enum, under the shrunk member names the app calls:
// a() is the feature's slot in SdkConfig.featureFlags, b() the id that apps list in InitParams.features,
// and d finds a feature by that id.
package com.pgyer.pgyersdk.pgyerenum;

import java.util.HashMap;
import java.util.Map;

public enum Features {
    APP_LAUNCH_TIME("launchTime"),
    APP_PAGE_CATON("pageCaton"),
    CHECK_UPDATE("checkUpdate");

    public static final Map<String, Features> d = new HashMap<>();

    static {
        for (Features feature : values()) {
            d.put(feature.id, feature);
        }
    }

    private final String id;

    Features(String id) {
        this.id = id;
    }

    public int a() {
        return ordinal();
    }

    public String b() {
        return id;
    }
}
