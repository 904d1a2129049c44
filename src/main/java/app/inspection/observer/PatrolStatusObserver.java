/*
 * Applies a patrol record from the server to the inspection screen, choosing a case by the
 * patrolStatus string. Status 1 shows the finish controls, the problem count and the pause text,
 * restores the elapsed time and starts the track. Status 2 shows a result dialog, stops the timer
 * and track recording, and resets the screen to its pre-patrol layout. Status 3 stops the timer,
 * hides the problem views and shows the frozen elapsed time. Every call first clears requestFailed
 * and statusPending.
 */
package app.inspection.observer;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.location.TrackManager;
import com.zenlemex.xcapp.model.RiverRecordResponse;
import com.zenlemex.xcapp.model.TrackBean;
import com.zenlemex.xcapp.model.UserBean;
import com.zenlemex.xcapp.module.inspect.InspectionServiceVM;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;
import com.zenlemex.xcapp.module.main.inspection.InspectionVM;

import com.zenlemex.xcapp.common.dialog.BottomDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;


public final class PatrolStatusObserver implements Observer {
    /**
     * Fragment whose views and fields every status case reads and writes.
     */
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        // Any throwable from the UI updates is rethrown unchanged through sneakyThrow, which lets
        // checked exceptions pass the Observer signature.
        try {
            InspectionFragment fragment = this.fragment;
            RiverRecordResponse.RiverRecordBean bean = (RiverRecordResponse.RiverRecordBean) o;
            // Both flags clear before the null check, so even a null record ends the pending
            // status request.
            fragment.requestFailed = false;
            fragment.statusPending = false;
            if (bean != null) {
                String patrolStatus = bean.getPatrolStatus();
                // defaultCount is the text used when the matter count or the solved count is
                // missing.
                String defaultCount = "0";
                // A missing patrol status matches no case, so only the two flags change.
                switch (patrolStatus == null ? "" : patrolStatus) {
                    case "1": {
                        // Patrol in progress
                        int tvStartXc = R.id.tvStartXc;
                        // The swap runs only while the start button still shows, so repeated updates skip it.
                        if (((TextView) fragment._$_findCachedViewById(tvStartXc)).getVisibility() == View.VISIBLE) {
                            ((TextView) fragment._$_findCachedViewById(tvStartXc)).setVisibility(View.GONE);
                            ((ConstraintLayout) fragment._$_findCachedViewById(R.id.clFinishXcLayout)).setVisibility(View.VISIBLE);
                            ((Group) fragment._$_findCachedViewById(R.id.group)).setVisibility(View.VISIBLE);
                        }
                        // Same late-init guard as the other observers: an unassigned inspectionVm
                        // throws here.
                        InspectionVM inspectionVm = fragment.inspectionVm;
                        if (inspectionVm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inspectionVm");
                            throw null;
                        }
                        UserBean.UserInfo userInfo = inspectionVm.userInfo;
                        // The two extra info views appear only when user info is loaded and its
                        // TYPE is not "1". With null user info they keep their current visibility.
                        if (userInfo != null && !Intrinsics.areEqual(userInfo.getTYPE(), "1")) {
                            ((TextView) fragment._$_findCachedViewById(R.id.tvXcInfo)).setVisibility(View.VISIBLE);
                            ((TextView) fragment._$_findCachedViewById(R.id.tvStvff)).setVisibility(View.VISIBLE);
                        }
                        ((TextView) fragment._$_findCachedViewById(R.id.tvProblemReport)).setVisibility(View.VISIBLE);
                        // The count label formats matterSum into a fixed template. For example, a
                        // matterSum of "3" fills %s with 3, and a null sum fills it with 0.
                        int tvProblemCount = R.id.tvProblemCount;
                        ((TextView) fragment._$_findCachedViewById(tvProblemCount)).setVisibility(View.VISIBLE);
                        TextView countView = (TextView) fragment._$_findCachedViewById(tvProblemCount);
                        Object[] countArgs = new Object[1];
                        String matterSum = bean.getMatterSum();
                        countArgs[0] = matterSum != null ? matterSum : defaultCount;
                        String countText = String.format("\u95ee\u9898\u6570\u91cf(%s)", Arrays.copyOf(countArgs, 1));
                        Intrinsics.checkNotNullExpressionValue(countText, "format(format, *args)");
                        countView.setText(countText);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvPauseXc)).setText("\u6682\u505c\u5de1\u67e5");
                        // The elapsed time is recomputed from the record by computeElapsedSeconds
                        // on each status-1 update, rather than kept from earlier updates.
                        fragment.elapsedSeconds = fragment.computeElapsedSeconds(bean);
                        String recordId = bean.getId();
                        // startTrack runs on every status-1 update, not only the first, and
                        // receives the record id each time.
                        fragment.startTrack(recordId);
                        break;
                    }
                    case "2": {
                        // Patrol finished: show the result dialog and reset the layout
                        BottomDialog dialog = new BottomDialog();
                        // The dialog is built from the result layout before any field is filled.
                        // Each later lookup reads contentView again and fails fast if it is null.
                        dialog.create(fragment.getMContext(), R.style.BottomSheetDialog, R.layout.bottom_inspect_result_dialog);
                        View root = dialog.contentView;
                        Intrinsics.checkNotNull(root);
                        ((TextView) root.findViewById(R.id.tvTrackStartTime)).setText(bean.getBeginTime());
                        root = dialog.contentView;
                        Intrinsics.checkNotNull(root);
                        ((TextView) root.findViewById(R.id.tvTrackEndTime)).setText(bean.getEndTime());
                        root = dialog.contentView;
                        Intrinsics.checkNotNull(root);
                        ((TextView) root.findViewById(R.id.tvTrackTotalTime)).setText(bean.getPatrolDuration());
                        root = dialog.contentView;
                        Intrinsics.checkNotNull(root);
                        TextView findProblemView = (TextView) root.findViewById(R.id.tvTrackFindProblem);
                        String matterSum = bean.getMatterSum();
                        // A null found or solved count shows as 0.
                        findProblemView.setText(matterSum == null ? "0" : matterSum);
                        root = dialog.contentView;
                        Intrinsics.checkNotNull(root);
                        TextView solveProblemView = (TextView) root.findViewById(R.id.tvTrackSolveProblem);
                        String matterDownSum = bean.getMatterDownSum();
                        solveProblemView.setText(matterDownSum == null ? "0" : matterDownSum);
                        root = dialog.contentView;
                        Intrinsics.checkNotNull(root);
                        TextView distanceView = (TextView) root.findViewById(R.id.tvTrackTotalDistance);
                        Object[] distanceArgs = new Object[1];
                        String patrolMileage = bean.getPatrolMileage();
                        // A missing mileage shows as 0.00 km; otherwise the server string is
                        // placed before km unchanged, so 12.5 becomes 12.5 km.
                        distanceArgs[0] = patrolMileage == null ? "0.00" : patrolMileage;
                        String distanceText = String.format("%s km", Arrays.copyOf(distanceArgs, 1));
                        Intrinsics.checkNotNullExpressionValue(distanceText, "format(format, *args)");
                        distanceView.setText(distanceText);
                        // The close button dismisses the same dialog instance that the lambda
                        // captured.
                        BottomDialog buttonDialog = dialog.setPositiveButton("\u5173\u95ed",
                                view -> dialog.dismiss());
                        // When the returned dialog has no context, a fresh BottomDialog is used
                        // instead and the button change is skipped. Otherwise the second button is
                        // flagged off and hidden, leaving only the close button.
                        if (buttonDialog.context == null) {
                            buttonDialog = new BottomDialog();
                        } else {
                            buttonDialog.showNegativeButton = false;
                            View buttonRoot = buttonDialog.contentView;
                            Intrinsics.checkNotNull(buttonRoot);
                            ((TextView) buttonRoot.findViewById(R.id.button2)).setVisibility(View.GONE);
                        }
                        // The summary message takes the found count and then the solved count,
                        // each 0 when missing. For example, sums of 4 and 1 fill the two %s slots
                        // in that order.
                        Object[] messageArgs = new Object[2];
                        String foundSum = bean.getMatterSum();
                        messageArgs[0] = foundSum == null ? "0" : foundSum;
                        String solvedSum = bean.getMatterDownSum();
                        messageArgs[1] = solvedSum != null ? solvedSum : defaultCount;
                        String message = String.format("\u672c\u6b21\u5de1\u67e5\u53d1\u73b0\u95ee\u9898%s\u4e2a\uff0c\u5df2\u5904\u7406%s\u4e2a",
                                Arrays.copyOf(messageArgs, 2));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        BottomDialog messageDialog = buttonDialog.setMessage(message);
                        // Same context check: only a dialog that has a context is made
                        // non-cancelable, so the user must press close.
                        if (messageDialog.context == null) {
                            messageDialog = new BottomDialog();
                        } else {
                            messageDialog.cancelable = false;
                        }
                        messageDialog.show();
                        // After the dialog is shown, the timer stops and the layout returns to the
                        // pre-patrol state with the start button visible.
                        fragment.stopTimer();
                        ((Group) fragment._$_findCachedViewById(R.id.group)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvStartXc)).setVisibility(View.VISIBLE);
                        ((ConstraintLayout) fragment._$_findCachedViewById(R.id.clFinishXcLayout)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvXcInfo)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvStvff)).setVisibility(View.GONE);
                        // Track recording stops and inspectingState is posted false to its
                        // observers. postValue delivers on the main thread later rather than at
                        // once.
                        TrackManager.Companion.getInstance().stopRecord();
                        Objects.requireNonNull(InspectionServiceVM.Companion);
                        InspectionServiceVM.inspectingState.postValue(Boolean.FALSE);
                        // Elapsed time resets to zero so the next patrol starts counting from
                        // nothing.
                        fragment.elapsedSeconds = 0;
                        break;
                    }
                    case "3": {
                        // Patrol paused
                        fragment.stopTimer();
                        // Unlike status 1, the group is not shown here. The layout swap again runs
                        // only while the start button is visible.
                        int tvStartXc = R.id.tvStartXc;
                        if (((TextView) fragment._$_findCachedViewById(tvStartXc)).getVisibility() == View.VISIBLE) {
                            ((TextView) fragment._$_findCachedViewById(tvStartXc)).setVisibility(View.GONE);
                            ((ConstraintLayout) fragment._$_findCachedViewById(R.id.clFinishXcLayout)).setVisibility(View.VISIBLE);
                        }
                        ((TextView) fragment._$_findCachedViewById(R.id.tvProblemReport)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvProblemCount)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvXcInfo)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvStvff)).setVisibility(View.GONE);
                        ((TextView) fragment._$_findCachedViewById(R.id.tvPauseXc)).setText("\u7ee7\u7eed\u5de1\u67e5");
                        // The frozen time is recomputed from the record, not kept from the stopped
                        // timer.
                        fragment.elapsedSeconds = fragment.computeElapsedSeconds(bean);
                        TextView timeView = (TextView) fragment._$_findCachedViewById(R.id.tvXcTime);
                        // Elapsed seconds are split into hours, minutes and seconds, each padded
                        // to two digits. For example, 3725 gives 3725/3600=1, 3725%3600/60=2 and
                        // 3725%60=5, so the text is 01:02:05. Hours above 99 print more digits.
                        String timeText = String.format("%02d:%02d:%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(fragment.elapsedSeconds / 3600),
                                Integer.valueOf(fragment.elapsedSeconds % 3600 / 60),
                                Integer.valueOf(fragment.elapsedSeconds % 60)}, 3));
                        Intrinsics.checkNotNullExpressionValue(timeText, "format(format, *args)");
                        timeView.setText(timeText);
                        // The current track is marked with status 2 only while recording. If there
                        // is no track object, the case ends early with no other effect.
                        if (TrackManager.Companion.getInstance().isRecording()) {
                            TrackBean currentTrack = TrackManager.Companion.getInstance().getTrack();
                            if (currentTrack == null) {
                                break;
                            }
                            currentTrack.setTrackRecordStatus(2);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PatrolStatusObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat any throwable as T, so the method never
        // returns. Callers write throw sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
