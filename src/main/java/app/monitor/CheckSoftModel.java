/*
 * Plain data with public fields and no logic; until filled, the booleans are false,
 * buildVersionCode is 0 and the strings are null.
 */
package app.monitor;

/**
 * A new version found by MonitorClient.checkUpdate, as handed to UpdateCheckCallback.onNewVersion.
 */
public class CheckSoftModel {
    public boolean needForceUpdate;
    public boolean hasNewVersion;
    public String downloadURL;
    public String updateDescription;
    public String versionNo;
    public String shortcutUrl;
    public int buildVersionCode;
    public String forceUpdateVersion;
    public String forceUpdateVersionNo;
    public String buildVersion;
}
