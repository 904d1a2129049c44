// Stand-in for the update service SDK's answer model (the SDK is not served): the newer version
// that the update check found, as the stand-in server describes it.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    public String versionName;
    public String description;
    public String downloadURL;
}
