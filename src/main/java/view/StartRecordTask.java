/*
 * Marks the view as recording: stamps the start time, sets both recording flags, calls the
 * callback's onRecordStart, then starts blinking.
 */
package view;

import com.zenlemex.xcapp.common.customview.AudioRecordView;

public final class StartRecordTask implements Runnable {

    public final AudioRecordView view;

    public StartRecordTask(AudioRecordView audioRecordView) {
        this.view = audioRecordView;
    }

    @Override
    public final void run() {
        AudioRecordView audioRecordView = this.view;
        audioRecordView.startTime = System.currentTimeMillis();
        audioRecordView.isRecording = true;
        audioRecordView.hasStartRecord = true;
        audioRecordView.getCallback().onRecordStart();
        AudioRecordView.startBlinking(audioRecordView);
    }

}
