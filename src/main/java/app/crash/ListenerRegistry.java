/*
 * Holds the mutable list of crash listeners, which CrashHandler calls in list order.
 */
package app.crash;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    public List<CrashListener> listeners = new ArrayList<>();
}
