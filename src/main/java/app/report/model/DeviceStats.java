package app.report.model;

import java.util.Map;

/**
 * values is data itself, so writeField emits what SdkRegister puts there.
 */
public class DeviceStats extends ReportBase {
    public Float cpuUsage;
    public Float memoryUsage;
    public Float storage;
    public Float batteryLevel;
    public float height;
    public float width;
    public float density;
    public Map<String, Object> values = data;
}
