/*
 * Holds one process-wide set of report lists. New events wait in pendingFrames and are copied into
 * batchFrames for each flush. Events from failed sends are parked in pendingSync until the next
 * flush.
 */
package app.upload;

import app.report.model.ReportEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrameQueue {
    public static FrameQueue instance = new FrameQueue();
    /**
     * 新采集、待上报的队列
     */
    public List<ReportEvent> pendingFrames = new ArrayList<>();

    /**
     * 本轮上报队列
     */
    public List<ReportEvent> batchFrames = new ArrayList<>();

    /**
     * 下轮补发队列
     */
    public List<ReportEvent> pendingSync = Collections.synchronizedList(new ArrayList<ReportEvent>());

    public List<ReportEvent> uploadedFrames = Collections.synchronizedList(new ArrayList<ReportEvent>());
}
