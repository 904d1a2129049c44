/*
 * Callback that receives the crashing thread and its throwable.
 */
package app.crash;

public interface CrashListener {

    public void onCrash(Thread t, Throwable e);
}
