/*
 * On a crash, builds a crash event, appends it to the frame queue's uploaded frames, and sends
 * that whole list as one JSON array of type CRASH.
 */
package app.crash;

import com.pgyer.pgyersdk.EventSender;

import app.analytics.AnalyticsUtil;
import app.report.model.ReportEvent;
import app.upload.FrameQueue;

import java.util.List;

import org.json.JSONArray;

public class ReportingCrashListener implements CrashListener {
    @Override
    public void onCrash(Thread t, Throwable e) {
        try {
            ReportEvent crashEvent = AnalyticsUtil.buildCrashEvent(e);
            // This is the queue's own list, so the crash event is added to the queue itself.
            List<ReportEvent> eventToSend = FrameQueue.instance.uploadedFrames;
            if (crashEvent != null) {
                eventToSend.add(crashEvent);
            }
            // 如果最后要发送的事件不为空就开始尝试闪退事件上报
            if (eventToSend.size() != 0) {
                JSONArray body = AnalyticsUtil.toJsonArray(eventToSend);
                EventSender.send(body, EventSender.Type.CRASH);
            }
        } catch (Exception ep) {
            ep.printStackTrace();
        }

    }
}
