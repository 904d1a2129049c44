// Stand-in for the monitoring vendor's update-check result, with the member the app reads.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    public String downloadURL;
}
