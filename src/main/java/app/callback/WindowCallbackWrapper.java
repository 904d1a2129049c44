/*
 * Wraps a window's existing Window.Callback so that one launch-time measurement can be taken
 * without changing how the window handles input. ActivityTracker reads the window's private
 * callback by reflection, builds this wrapper around it and writes the wrapper back into the
 * window. Launch state is shared through the MonitorClient singleton: onWindowFocusChanged reads
 * launchPending and launchStartTime, clears the flag, and adds one event to both lists of the
 * FrameQueue singleton. Every other method only delegates.
 */
package app.callback;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.analytics.AnalyticsUtil;
import app.http.MonitorClient;
import app.report.model.MessageEvent;
import app.report.model.PerfMetrics;
import app.report.model.ReportEvent;
import app.upload.FrameQueue;

import java.util.List;

// Forwards every callback to the wrapped one; on the first focus change it queues the launch time event.
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Holds the callback the window had before wrapping, as read from its mCallback field. It is
     * public, so replacing it changes where all later calls go.
     */
    public Window.Callback wrappedCallback;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.wrappedCallback = callback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Like this one, every method except onWindowFocusChanged passes its arguments straight
        // through and returns the wrapped result unchanged. Key, touch, menu and action-mode
        // handling therefore behave as if no wrapper were installed.
        return wrappedCallback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrappedCallback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return wrappedCallback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrappedCallback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrappedCallback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrappedCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        return wrappedCallback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        return wrappedCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, @Nullable View view, @NonNull Menu menu) {
        return wrappedCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        return wrappedCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        return wrappedCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        wrappedCallback.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        wrappedCallback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The launch flag and start time live on the shared MonitorClient singleton, not on this
        // wrapper.
        MonitorClient launchState = MonitorClient.getInstance();
        // The time is read before the wrapped callback runs, so the activity's own focus handling
        // is not counted in the load time.
        long currentTimeMillis = System.currentTimeMillis();
        if (launchState.launchPending) {
            // The flag is cleared before the event is built, so every later focus change skips
            // this block. Only the first change after the flag is set reports a load time.
            launchState.launchPending = false;
            // For example, a launchStartTime of 1000 and a current time of 1850 give a load time
            // of 850 ms.
            long loadTime = currentTimeMillis - launchState.launchStartTime;
            MessageEvent event = new MessageEvent();
            event.setMessage(1282);
            PerfMetrics metrics = new PerfMetrics();
            // The same value is stored twice: once as the metrics' avgFrame field and once, boxed,
            // under the "load" key.
            Float load = metrics.avgFrame = (float) loadTime;
            metrics.extraDetail.put("load", load);
            event.perf = metrics;
            event.data.put("detail", metrics);
            // The message code 1282 set above travels inside the event passed to buildEvent with
            // 1280.
            ReportEvent launchEvent = AnalyticsUtil.buildEvent(1280, event);
            FrameQueue frameQueue = FrameQueue.instance;
            // The event is queued for a later upload rather than sent at once.
            frameQueue.pendingFrames.add(launchEvent);
            // Only the new event joins uploadedFrames, which already holds the earlier pending ones.
            frameQueue.uploadedFrames.add(launchEvent);
        }
        // Unlike the other methods, this one checks for null and simply skips forwarding when no
        // wrapped callback is set.
        if (wrappedCallback != null) {
            wrappedCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        wrappedCallback.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        wrappedCallback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        wrappedCallback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return wrappedCallback.onSearchRequested();
    }

    /**
     * The API-level annotations on this and the later overloads are lint markers only; the methods
     * still forward unconditionally.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrappedCallback.onSearchRequested(searchEvent);
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrappedCallback.onWindowStartingActionMode(callback);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrappedCallback.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        wrappedCallback.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        wrappedCallback.onActionModeFinished(mode);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        wrappedCallback.onPointerCaptureChanged(hasCapture);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data,
                                           Menu menu, int deviceId) {
        wrappedCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }
}
