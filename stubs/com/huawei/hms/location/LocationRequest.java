// Stand-in for the HMS (Huawei Mobile Services) location request: how often and how precisely fixes are wanted.
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 1000;
    private long fastestInterval = 1000;
    private float smallestDisplacement = 0f;
    private int priority = PRIORITY_HIGH_ACCURACY;

    public long getInterval() { return interval; }
    /**
     * Setters return nothing here, whereas the HMS setters return the request so calls can be
     * chained.
     */
    public void setInterval(long interval) { this.interval = interval; }
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long fastestInterval) { this.fastestInterval = fastestInterval; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public void setSmallestDisplacement(float smallestDisplacement) { this.smallestDisplacement = smallestDisplacement; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
