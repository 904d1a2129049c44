/*
 * One tick of the recording timer. Once the elapsed seconds reach the view's timeout, it ends the
 * recording. Otherwise it adds a second, shows the time as minutes:seconds, and reposts the view's
 * update runnable one second later.
 */
package view;

import android.view.View;
import android.widget.TextView;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.common.customview.AudioRecordView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class RecordTimerTask implements Runnable {

    public final AudioRecordView view;

    public RecordTimerTask(AudioRecordView audioRecordView) {
        this.view = audioRecordView;
    }

    @Override
    public final void run() {
        AudioRecordView audioRecordView = this.view;
        // Returning here without reposting is what stops the ticking.
        if (audioRecordView.timeValue >= audioRecordView.getTimeoutSeconds()) {
            audioRecordView.handleCancelOrEnd(false);
            return;
        }
        audioRecordView.timeValue++;
        View findViewCached = audioRecordView.findViewCached(R.id.time_tv);
        // For example, 75 seconds shows as "01:15"; past 99 minutes the minutes field simply
        // widens.
        String timeText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(audioRecordView.timeValue / 60), Integer.valueOf(audioRecordView.timeValue % 60)}, 2));
        Intrinsics.checkNotNullExpressionValue(timeText, "format(format, *args)");
        ((TextView) findViewCached).setText(timeText);
        audioRecordView.postDelayed(AudioRecordView.getUpdateTimeRunnableOf(audioRecordView), 1000L);
    }

}
