/*
 * Supplies the watchdog's next interval as 5000 minus the given value.
 */
package app.lifecycle;

import app.monitor.AnrWatchDog;

public class DelayCalculator implements AnrWatchDog.AnrInterval {
    @Override
    public long nextInterval(long l) {
        return 5000 - l;
    }
}
