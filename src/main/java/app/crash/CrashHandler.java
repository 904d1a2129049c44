/*
 * Handles any thread's uncaught exception by calling each listener in the registry, then the
 * previous default handler if there is one, then ending the process.
 */
package app.crash;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    public ListenerRegistry registry;

    public CrashHandler(Thread.UncaughtExceptionHandler _defaultHandler, ListenerRegistry _registry) {
        defaultHandler = _defaultHandler;
        registry = _registry;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        for (CrashListener l : registry.listeners) {
            l.onCrash(t, e);
        }
        if (defaultHandler != null) defaultHandler.uncaughtException(t, e);
        // The process is killed only after the default handler returns; System.exit runs only if
        // the kill has not already ended it.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
