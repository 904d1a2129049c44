/*
 * Turns a watchdog ANR report into an analytics event and queues it for upload in the shared
 * FrameQueue.
 */
package app.lifecycle;

import com.pgyer.pgyersdk.AnrError;

import app.analytics.AnalyticsUtil;
import app.monitor.AnrWatchDog;
import app.report.model.ReportEvent;
import app.upload.FrameQueue;
import app.util.MiscUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class EventReporter implements AnrWatchDog.AnrListener {
    @Override
    public void onAnr(AnrError anr) {
        // The ANR is first serialized into an in-memory stream. Any IOException from that step,
        // such as a non-serializable field, is rethrown unchecked before an event is built.
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // 创建对象输出流，并将输出流与字节数组输出流连接
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

            // 将对象写入对象输出流
            objectOutputStream.writeObject(anr);
            MiscUtil.getInstance().getStackTraceString(anr).toString();
            ReportEvent anrEvent = AnalyticsUtil.buildAnrEvent(anr);
            // buildAnrEvent may return null, in which case nothing is queued.
            if (anrEvent != null){
                AnalyticsUtil.prepareEvent(anrEvent);
                FrameQueue frameQueue = FrameQueue.instance;
                frameQueue.pendingFrames.add(anrEvent);
                frameQueue.uploadedFrames.add(anrEvent);
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
