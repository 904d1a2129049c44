/*
 * Creates named, non-daemon worker threads for a pool. Each factory takes its number from the
 * shared poolNumber counter, and each thread gets its own number, giving names like
 * LubanP-1-thread-1. Each thread's Java priority is set to normal, and the thread sets its Android
 * thread priority to 9 when it starts running.
 */
package app.thread

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class LubanThreadFactory : ThreadFactory {
    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String

    init {
        val s = System.getSecurityManager()
        group = s?.threadGroup ?: Thread.currentThread().threadGroup!!
        namePrefix = "LubanP-" + poolNumber.getAndIncrement() + "-thread-"
    }

    override fun newThread(r: Runnable): Thread {
        val t = object : Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0) {
            override fun run() {
                Process.setThreadPriority(9)
                super.run()
            }
        }
        if (t.isDaemon)
            t.isDaemon = false
        if (t.priority != Thread.NORM_PRIORITY)
            t.priority = Thread.NORM_PRIORITY
        return t
    }

    companion object {
        private val poolNumber = AtomicInteger(1)
    }
}
