/*
 * Equal references give 0, mainThread sorts after every other thread, and the rest go by name,
 * then by id. Example: "b" with id 5, "a" with id 9 and main sort as a, b, main; two threads named
 * "pool" with ids 7 and 3 put id 3 first.
 */
package app.monitor;

import java.util.Comparator;

/**
 * Orders the threads of an ANR report by name and id, with the main thread last, so it becomes the
 * outermost link of the error's cause chain.
 */
public class ThreadComparator implements Comparator<Thread> {
    public final Thread mainThread;

    public ThreadComparator(Thread mainThread) {
        this.mainThread = mainThread;
    }

    @Override
    public int compare(Thread a, Thread b) {
        if (a == b) {
            return 0;
        }
        if (a == mainThread) {
            return 1;
        }
        if (b == mainThread) {
            return -1;
        }
        int byName = a.getName().compareTo(b.getName());
        return byName != 0 ? byName : Long.compare(a.getId(), b.getId());
    }
}
