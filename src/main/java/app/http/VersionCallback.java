/*
 * Reads a clock offset from a server response: the first match of the client's versionPattern must
 * hold two space-separated numbers, a decimal then an integer, whose sum is taken as seconds. The
 * gap between the local time and that sum, in milliseconds, goes to SdkConfig.lastSeen, or zero
 * when the gap is within reportIntervalMs. A response with no match, no space, more than one space
 * or a part that does not parse leaves lastSeen as it was. The exception and batch-failure
 * callbacks do nothing.
 */
package app.http;

import android.text.TextUtils;

import app.callback.ReportListener;
import app.monitor.SdkConfig;
import app.report.model.ReportEvent;

import java.util.List;
import java.util.regex.Matcher;

public class VersionCallback implements ReportListener {

    public final MonitorClient client;

    public VersionCallback(MonitorClient client) {
        this.client = client;
    }

    @Override
    public void onResponse(String body) {
        // Read before parsing so the offset reflects when the response was handled.
        long currentTimeMillis = System.currentTimeMillis();
        Matcher matcher = client.versionPattern.matcher(body);
        String extractedInfo = matcher.find() ? matcher.group() : null;
        if (!TextUtils.isEmpty(extractedInfo) && extractedInfo.length() > 0) {
            if (extractedInfo.contains(" ")) {
                // For each index i, indexOf from i equals i only when position i holds a space, so
                // this counts every space.
                int spaceCount = 0;
                for (int i = 0; i < extractedInfo.length(); i++) {
                    int k = extractedInfo.indexOf(" ", i);
                    if (i == k) ++spaceCount;
                }

                if (spaceCount == 1) {
                    // For example, "1.5 1700" gives parts[0]="1.5" and parts[1]="1700".
                    String[] parts = extractedInfo.split(" ");
                    String serverVersion = parts[1];
                    String clientVersion = parts[0];

                    Double clientVer = null;
                    Long serverVer = null;
                    // A part that fails to parse leaves its value null, which ends processing with
                    // no update.
                    try {
                        clientVer = Double.valueOf(clientVersion);
                    } catch (Exception e) {
                        // ignore
                    }
                    if (clientVer != null) {
                        try {
                            serverVer = Long.valueOf(serverVersion);
                        } catch (Exception e) {
                            // ignore
                        }

                        if (serverVer != null) {
                            double nTimeSeconds = Double.valueOf(parts[0]);
                            long nTimeSecondsLong = Long.valueOf(serverVersion);

                            // With "1.5 1700" the sum is 1701.5 s, floored to 1701500 ms; if now
                            // is 1701503000 ms, the difference is 3000.
                            long timeDifference = currentTimeMillis - (long) Math.floor((nTimeSeconds + nTimeSecondsLong) * 1000.0);
                            // Continuing the example, with reportIntervalMs 5000 the 3000 ms gap
                            // is inside the interval, so lastSeen becomes 0; otherwise the signed
                            // gap is kept, positive when the local clock is ahead.
                            SdkConfig.lastSeen = Math.abs(timeDifference) < SdkConfig.reportIntervalMs ? 0 : timeDifference;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onBatchFailed(Exception e, List<ReportEvent> events) {
    }
}
