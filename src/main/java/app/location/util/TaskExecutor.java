/*
 * Gives the app one shared thread pool through a lazily created holder.
 */
package app.location.util;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    public static class SingletonHolder {
        public final static TaskExecutor instance = new TaskExecutor();
    }


    //线程池
    public ThreadPoolExecutor executor;

    private TaskExecutor(){
        // Keeps 5 core threads and allows up to 10. Because the queue is unbounded, extra tasks
        // wait in the queue once 5 threads are busy.
        executor = new ThreadPoolExecutor(5,10,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new TaskThreadFactory("Location-Task"));
        // Idle core threads also stop after 60 seconds, so the pool can shrink to zero threads.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 线程工厂
     */
    public static class TaskThreadFactory implements ThreadFactory{

        public final AtomicInteger count = new AtomicInteger(1);

        public final String prefix;

        public TaskThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Names start at Location-Task-1, since the counter begins at 1.
            return new Thread(runnable,prefix + "-" + count.getAndIncrement());
        }
    }
}
