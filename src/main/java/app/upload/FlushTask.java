package app.upload;

import app.monitor.SdkConfig;
import app.analytics.AnalyticsUtil;
import app.http.MonitorClient;
import app.report.model.ReportEvent;
import app.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class FlushTask extends TimerTask {
    @Override
    public void run() {
        // Gathers new events plus failed retries into batchFrames, then empties both sources, so
        // each event is sent once per flush.
        FrameQueue.instance.batchFrames.clear();
        FrameQueue.instance.batchFrames.addAll(FrameQueue.instance.pendingFrames);
        // Held across the copy and the clear, so a failed batch parked meanwhile is not cleared unsent.
        synchronized (FrameQueue.instance.pendingSync) {
            if (FrameQueue.instance.pendingSync.size() > 0) {
                FrameQueue.instance.batchFrames.addAll(FrameQueue.instance.pendingSync);
            }
            FrameQueue.instance.pendingFrames.clear();
            FrameQueue.instance.pendingSync.clear();
        }
        // A copy, so the next run's clear leaves the list of a request still in flight alone.
        List<ReportEvent> copied = new ArrayList<>(FrameQueue.instance.batchFrames);
        FrameQueue.instance.uploadedFrames.clear();
        if (copied.size() == 0) {
            return;
        }

        // When lastSeen is 0, events keep their existing session IDs.
        if (SdkConfig.lastSeen != 0) {
            for (ReportEvent reportEvent : copied) {
                reportEvent.setSessionID(MiscUtil.generateIdWithOffset(SdkConfig.lastSeen));
            }
        }

        String payload = AnalyticsUtil.serializeEvents(copied);
        String url = "https://collecter.example/";

        MonitorClient.getInstance().post(url, payload, copied, new FrameUploadCallback());
    }
}
