// Stand-in for the HMS route service's GrsApp: getBrand gives the asset prefix of the device brand
// ("" here: the app ships the default brand's files at the top of its assets).
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }
}
