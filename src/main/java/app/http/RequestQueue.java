/*
 * Keeps no requests: enqueue passes each one straight to the TaskExecutor instance, so order and
 * threading are decided there. getInstance takes the lock only while instance is still null.
 */
package app.http;

/**
 * Takes requests for the shared TaskExecutor pool.
 */
public class RequestQueue {
    public static RequestQueue instance;

    public static RequestQueue getInstance() {
        if (instance == null) {
            synchronized (RequestQueue.class) {
                if (instance == null) {
                    instance = new RequestQueue();
                }
            }
        }
        return instance;
    }

    public void enqueue(HttpRequest request) {
        TaskExecutor.getInstance().execute(request);
    }
}
