/*
 * Creates threads whose names combine a fixed tag, a caller prefix and a per-factory counter.
 */
package app.location.util;

import common.text.StringAppendUtil;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final public class PrefixedThreadFactory implements ThreadFactory {

    final public String prefix;
    final public AtomicInteger counter;

    public PrefixedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable r) {
        // With prefix "Gps", names run Location_Gps_0, Location_Gps_1 and so on. getAndIncrement
        // keeps the numbers unique when threads are created concurrently.
        return new Thread(r,
            StringAppendUtil.startBuilder("Location_").append(prefix).append("_").append(counter.getAndIncrement())
                .toString());
    }
}
