// Stand-in for the ANR error class inside the monitoring vendor's SDK, under the shrunk names the app
// calls. Its cause chain holds one throwable per watched thread (nested class _2 gives a thread's name
// and stack, its inner class _3 makes that a link of the chain), so the report prints and serializes
// like any exception.
package com.pgyer.pgyersdk;

import java.io.Serializable;

public class O8u3007oO8u300788 extends Error {
    public final long duration;

    public O8u3007oO8u300788(O8u3007oO8u300788_2.O8u3007oO8u300788_3 threads, long duration) {
        super("Application Not Responding for at least " + duration + " ms.", threads);
        this.duration = duration;
    }

    /** The title of a thread's link: its name and state. */
    public static String a(Thread thread) {
        return thread.getName() + " (state = " + thread.getState() + ")";
    }

    public static class O8u3007oO8u300788_2 implements Serializable {
        public final String name;
        public final StackTraceElement[] stack;

        public O8u3007oO8u300788_2(String name, StackTraceElement[] stack, Object unused) {
            this.name = name;
            this.stack = stack;
        }

        /** One link: this thread's title and stack, caused by the previous link. */
        public class O8u3007oO8u300788_3 extends Throwable {
            public O8u3007oO8u300788_3(O8u3007oO8u300788_3 previous, Object unused) {
                super(name, previous);
            }

            @Override
            public synchronized Throwable fillInStackTrace() {
                if (stack != null) {
                    setStackTrace(stack);
                }
                return this;
            }
        }
    }
}
