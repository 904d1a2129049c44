// Stand-in for the ANR error class inside the monitoring vendor's SDK. Its cause chain holds one
// throwable per watched thread (nested class ThreadTrace gives a thread's name and stack, its inner
// class Link makes that a link of the chain), so the report prints and serializes
// like any exception.
package com.pgyer.pgyersdk;

import java.io.Serializable;

public class AnrError extends Error {
    public final long duration;

    public AnrError(ThreadTrace.Link threads, long duration) {
        super("Application Not Responding for at least " + duration + " ms.", threads);
        this.duration = duration;
    }

    /** The title of a thread's link: its name and state. */
    public static String threadTitle(Thread thread) {
        return thread.getName() + " (state = " + thread.getState() + ")";
    }

    public static class ThreadTrace implements Serializable {
        public final String name;
        public final StackTraceElement[] stack;

        public ThreadTrace(String name, StackTraceElement[] stack, Object unused) {
            this.name = name;
            this.stack = stack;
        }

        /** One link: this thread's title and stack, caused by the previous link. */
        public class Link extends Throwable {
            public Link(Link previous, Object unused) {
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
