/*
 * Frame-rate metrics; setFps copies fps into the data map that writeField reads, while this class
 * writes no other field there.
 */
package app.report.model;

import java.util.Map;

public class PerfMetrics extends ReportBase {
    public Float fps;
    public Integer frameCount;
    public Float avgFps;
    public Long timestamp;
    public Float avgFrame;
    /**
     * Same map object as data, not a separate one.
     */
    public Map<String, Object> extraDetail = data;

    public void setFps(Float fps) {
        this.fps = fps;
        data.put("fps", fps);
    }
}
