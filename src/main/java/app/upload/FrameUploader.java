/*
 * Sends one report event at once, outside the batch queue. It wraps the event in a one-item list,
 * stamps a fresh session ID when SdkConfig.lastSeen is nonzero, serializes the list and posts it
 * through MonitorClient. If the send fails, the event is parked in pendingSync, so the next flush
 * includes it in its batch.
 */
package app.upload;

import app.monitor.SdkConfig;
import app.analytics.AnalyticsUtil;
import app.callback.ReportListener;
import app.http.MonitorClient;
import app.report.model.ReportEvent;
import app.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

public class FrameUploader {

    public static void uploadFrame(ReportEvent reportEvent) {
        List<ReportEvent> frames = new ArrayList<>();
        frames.add(reportEvent);
        FrameQueue.instance.uploadedFrames.clear();
        if (SdkConfig.lastSeen != 0) {
            for (ReportEvent frame : frames) {
                frame.setSessionID(MiscUtil.generateIdWithOffset(SdkConfig.lastSeen));
            }
        }

        String payload = AnalyticsUtil.serializeEvents(frames);
        String url = "https://collecter.example/";

        MonitorClient.getInstance().post(url, payload, frames, new ReportListener() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onException(Exception e) {

            }

            @Override
            public void onBatchFailed(Exception exception, List<ReportEvent> copied) {
                //此处方法中形参copied是本次需要上报的数据列表
                //本次发送失败，copied添加到pendingSync等待下次发送
                if (copied != null && copied.size() > 0) {
                    FrameQueue.instance.pendingSync.addAll(copied);
                    // uploadedFrames receives all of pendingSync, including events parked by
                    // earlier failures, not only this send's event.
                    FrameQueue.instance.uploadedFrames.addAll(FrameQueue.instance.pendingSync);
                }
            }
        });
    }
}
