package app.report.model;

public class PerfMetrics extends ReportBase {
    public Float fps;
    public Integer frameCount;
    public Float avgFps;
    public Long timestamp;

    /**
     * Only fps is put into data, which is what writeField serializes.
     */
    public void setFps(Float fps) {
        this.fps = fps;
        data.put("fps", fps);
    }
}
