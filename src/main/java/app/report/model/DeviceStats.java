package app.report.model;

/**
 * Nothing is put into data here, so writeField emits an empty object for it.
 */
public class DeviceStats extends ReportBase {
    public Float cpuUsage;
    public Float memoryUsage;
    public Float storage;
    public Float batteryLevel;
}
