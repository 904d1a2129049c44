/*
 * Measures frame rate by registering as a Choreographer frame callback that re-posts itself on
 * every frame and stores each inter-frame interval in the shared 30-slot FrameStats ring. From
 * that ring it publishes a rolling average FPS. The page-stutter feature may be enabled and that
 * average may fall below SdkConfig.fpsThreshold. In that case a report event is built and queued
 * in FrameQueue for the batched upload.
 */
package app.fps;

import android.view.Choreographer;

import com.pgyer.pgyersdk.pgyerenum.Features;

import app.monitor.SdkConfig;
import app.analytics.AnalyticsUtil;
import app.report.model.MessageEvent;
import app.report.model.PerfMetrics;
import app.report.model.ReportEvent;
import app.upload.FrameQueue;
import app.util.FrameStats;

public class FpsMonitor implements Choreographer.FrameCallback {

    public float frameDeltaMs = 0;
    public long lastFrameNanos = 0;

    @Override
    public void doFrame(long frameTimeNanos) {
        if (lastFrameNanos != 0) {
            // The nanosecond difference divided by 1e6 gives milliseconds. On the first frame
            // lastFrameNanos is zero, so no delta is computed and frameDeltaMs stays 0.
            frameDeltaMs = (frameTimeNanos - lastFrameNanos) / 1000000f;
        }
        lastFrameNanos = frameTimeNanos;
        if (frameDeltaMs != 0) {
            FrameStats.frameTimes[FrameStats.index++] = frameDeltaMs;
            // After slot 29 is written the index wraps to 0. bufferFull then marks that all 30
            // slots hold real intervals, so no average is ever taken over unfilled zeros.
            if (FrameStats.index > 29) {
                if (!FrameStats.bufferFull) {
                    FrameStats.bufferFull = true;
                }
                FrameStats.index = 0;
            }

            // -1 means too few samples so far; it is published as is and also suppresses reporting
            // below.
            float currentFps = -1f;
            if (FrameStats.bufferFull) {
                float ttms = 0;
                for (float ms : FrameStats.frameTimes) {
                    ttms += ms;
                }

                if (ttms != 0f) {
                    // Average FPS is 1000 divided by the mean interval: 30 frames totalling 600 ms
                    // give a mean of 20 ms and 50 fps.
                    currentFps = 1000.0f / (ttms / FrameStats.frameTimes.length);
                }
            }
            FrameStats.currentFps = currentFps;

            // 监控fps
            if (SdkConfig.isFeatureEnabled(Features.APP_PAGE_CATON)) {
                if (currentFps != -1.0f) {
                    if (currentFps < SdkConfig.fpsThreshold) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(1281);
                        PerfMetrics perfMetrics = new PerfMetrics();
                        perfMetrics.setFps(currentFps);
                        messageEvent.perf = perfMetrics;
                        messageEvent.data.put("detail", perfMetrics);
                        ReportEvent reportEvent = AnalyticsUtil.buildReportEvent(1280, messageEvent);
                        AnalyticsUtil.prepareEvent(reportEvent);
                        // 加入批量上报队列
                        FrameQueue.instance.pendingFrames.add(reportEvent);
                        // The same event also goes into uploadedFrames, which both the flush and
                        // single-upload paths clear.
                        FrameQueue.instance.uploadedFrames.add(reportEvent);
                    }
                }
            }

        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
