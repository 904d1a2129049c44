/*
 * Listener for batched uploads that ignores responses and exceptions. When a batch fails with a
 * non-empty event list, it parks those events in pendingSync so the next flush resends them.
 */
package app.upload;

import app.callback.ReportListener;
import app.report.model.ReportEvent;

import java.util.List;

public class FrameUploadCallback implements ReportListener {
    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onBatchFailed(Exception exception, List<ReportEvent> copied) {
        if (copied != null && copied.size() > 0) {
            FrameQueue.instance.pendingSync.addAll(copied);
            FrameQueue.instance.uploadedFrames.addAll(FrameQueue.instance.pendingSync);
        }
    }
}
