// Stand-in for the monitoring vendor's feature enum: slot() is the feature's slot in
// SdkConfig.featureFlags, getId() the id that apps list in InitParams.features, and byId finds a feature
// by that id.
package com.pgyer.pgyersdk.pgyerenum;

import java.util.HashMap;
import java.util.Map;

public enum Features {
    APP_LAUNCH_TIME("launchTime"),
    APP_PAGE_CATON("pageCaton"),
    CHECK_UPDATE("checkUpdate");

    public static final Map<String, Features> byId = new HashMap<>();

    static {
        for (Features feature : values()) {
            byId.put(feature.id, feature);
        }
    }

    private final String id;

    Features(String id) {
        this.id = id;
    }

    public int slot() {
        return ordinal();
    }

    public String getId() {
        return id;
    }
}
