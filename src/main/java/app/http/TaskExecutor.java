/*
 * Lazily created singleton that runs AsyncTasks on a fixed pool of five threads.
 */
package app.http;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static volatile TaskExecutor instance;

    public static ExecutorService executor;

    public TaskExecutor() {
        // The pool is static but assigned in the constructor, so each new TaskExecutor replaces it
        // with a fresh pool.
        executor = Executors.newFixedThreadPool(5);
    }

    public static TaskExecutor getInstance() {
        // Double-checked locking; the volatile field lets the unlocked check see a fully built
        // instance.
        if (instance == null) {
            // Shares its lock with MonitorClient.getInstance.
            synchronized (MonitorClient.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(AsyncTask<Void, ?, ?> httpTask){
        httpTask.executeOnExecutor(executor);
    }
}
