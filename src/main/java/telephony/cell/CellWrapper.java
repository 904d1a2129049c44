/*
 * Pairs a CellInfo with a timestamp supplied by the caller. On class load it logs the nanosecond
 * gap between the elapsedRealtimeNanos and nanoTime clocks, then sets enabled.
 */
package telephony.cell;

import android.os.SystemClock;
import android.telephony.CellInfo;

import androidx.annotation.NonNull;

import common.util.log.Logger;

public class CellWrapper
{
    public static boolean enabled;
    public final CellInfo cellInfo;
    public final long timestamp;

    public CellWrapper(@NonNull CellInfo cellInfo, long timestamp)
    {
        this.cellInfo = cellInfo;
        this.timestamp = timestamp;
    }

    static
    {
        Logger.debug("CellWrapper", new StringBuilder()
             .append("nano time delay:") //$NON-NLS-1$
             .append(SystemClock.elapsedRealtimeNanos() - System.nanoTime())
             .toString());

        enabled = true;
    }
}
