/*
 * Runs a background thread that notices when the main thread stops handling messages for longer
 * than a timeout. Each round the thread posts ticker to the main looper, but only if the previous
 * ticker has already run. It then adds the sleep length to ticksElapsed and sleeps. If the ticker
 * still has not reset the count, the thread asks the interval strategy whether to keep waiting.
 * Otherwise it builds an AnrError from stack traces and hands it to the listener. The thread and
 * the ticker share ticksElapsed and reported, so listener and interval must be assigned before
 * start().
 */
package app.monitor;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pgyer.pgyersdk.AnrError;

import java.util.Map;
import java.util.TreeMap;

public class AnrWatchDog extends Thread {
    /**
     * Rethrowing inside run() lets the error escape the thread, which ends the watchdog after its
     * first report.
     */
    public static final AnrListener defaultListener = new AnrListener() {
        public void onAnr(AnrError error) {
            throw error;
        }
    };

    /**
     * Returning 0 never extends the wait, so a hang is reported as soon as one full timeout passes
     * without the ticker running.
     */
    public static final AnrInterval defaultInterval = new AnrInterval() {
        public long nextInterval(long duration) {
            return 0L;
        }
    };

    public static final AnrReporter defaultReporter = new AnrReporter() {
    };

    public AnrListener listener;
    public AnrInterval interval;
    public AnrReporter reporter;
    public final Handler mainHandler;
    public final int timeoutInterval;
    public String threadPrefix;
    /**
     * Milliseconds counted since the ticker was posted. Zero means the main thread has run the
     * ticker. This thread writes it and the main thread clears it.
     */
    public volatile long ticksElapsed;
    /**
     * Stops repeated reports for the same hang until the main thread runs the ticker again.
     */
    public volatile boolean reported;
    public final Runnable ticker;

    public void run() {
        this.setName("|ANR-WatchDog|");
        long interval = (long)this.timeoutInterval;

        while(!this.isInterrupted()) {
            // While the main thread is blocked the earlier ticker is still queued, so no second
            // copy is posted.
            boolean needPost = this.ticksElapsed == 0L;
            this.ticksElapsed += interval;
            if (needPost) {
                this.mainHandler.post(this.ticker);
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // interrupted: stop watching
                e.getMessage();
                return;
            }

            // Example with a 1000 ms timeout: after sleeping, ticksElapsed is still 1000, so the
            // ticker did not run within that second.
            if (this.ticksElapsed != 0L && !this.reported) {
                // Paused breakpoints would look like hangs, so the round is marked as reported and
                // nothing is built.
                if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                    this.reported = true;
                    continue;
                }


                // The strategy gets the total stall so far. A positive result becomes the next
                // sleep: for example 500 adds another 500 ms at the loop top without reposting.
                interval = this.interval.nextInterval(this.ticksElapsed);

                if (interval > 0L) {
                    continue;
                }
                AnrError error;
                // With a thread prefix set, the report also includes matching threads that have a
                // non-empty stack.
                if (!TextUtils.isEmpty(this.threadPrefix)) {
                    long duration = this.ticksElapsed;
                    String prefix = this.threadPrefix;
                    Thread mainThread = Looper.getMainLooper().getThread();
                    // main thread plus every thread with the prefix that has a stack trace
                    TreeMap<Thread, StackTraceElement[]> stackTraces = new TreeMap<>(new ThreadComparator(mainThread));
                    for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                        if (entry.getKey() == mainThread
                                || (entry.getKey().getName().startsWith(prefix) && entry.getValue().length > 0)) {
                            stackTraces.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Adds the main thread even when it was missing from the system snapshot.
                    if (!stackTraces.containsKey(mainThread)) {
                        stackTraces.put(mainThread, mainThread.getStackTrace());
                    }
                    AnrError.ThreadTrace.Link threadTrace = null;
                    // Each new Link wraps the previous one, so the last thread in the comparator
                    // order heads the chain.
                    for (Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
                        threadTrace = new AnrError.ThreadTrace(AnrError.threadTitle(entry.getKey()),
                                entry.getValue(), null).new Link(threadTrace, null);
                    }
                    error = new AnrError(threadTrace, duration);
                } else {
                    long duration = this.ticksElapsed;
                    Thread mainThread = Looper.getMainLooper().getThread();
                    StackTraceElement[] stackTrace = mainThread.getStackTrace();
                    stackTrace[0].getClassName();
                    error = new AnrError(new AnrError.ThreadTrace(AnrError.threadTitle(mainThread),
                            stackTrace, null).new Link(null, null), duration);
                    error.setStackTrace(stackTrace);
                }
                this.listener.onAnr(error);
                this.reported = true;

                // After a report the sleep returns to the full timeout, while reported blocks new
                // reports until the ticker runs.
                interval = (long)this.timeoutInterval;
            }
        }

    }

    /**
     * timeoutInterval is in milliseconds and serves both as the sleep length and as the amount
     * added per round.
     */
    public AnrWatchDog(int timeoutInterval) {
        this.listener = defaultListener;
        this.interval = defaultInterval;
        this.reporter = defaultReporter;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.threadPrefix = "";
        this.ticksElapsed = 0L;
        this.reported = false;
        // Runs on the main thread. Clearing both fields there is what proves the main thread is
        // responsive.
        this.ticker = new Runnable() {
            public void run() {
                AnrWatchDog.this.ticksElapsed = 0L;
                AnrWatchDog.this.reported = false;
            }
        };
        this.timeoutInterval = timeoutInterval;
    }

    public interface AnrReporter {
    }

    public interface AnrInterval {
        long nextInterval(long duration);
    }

    public interface AnrListener {
        void onAnr(AnrError error);
    }
}
