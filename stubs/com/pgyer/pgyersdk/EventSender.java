// Stand-in for the monitoring vendor's event sender. The crash
// handler calls send(events, CRASH) while the process goes down, so the events are written to the crash
// folder; SdkRegister sends each stored file on the next start and deletes it.
package com.pgyer.pgyersdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

import app.analytics.AnalyticsUtil;

public class EventSender {
    public enum Type {
        CRASH
    }

    public static void send(JSONArray events, Type type) {
        File dir = AnalyticsUtil.getCrashDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, type.name().toLowerCase() + "_" + System.currentTimeMillis() + ".json");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(events.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
