/*
 * Base for report models whose data map is turned into JSON by writeField.
 */
package app.report.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportBase {
    public Map<String, Object> data = new HashMap<>();

    /**
     * Writes one value by its type: strings, boxed Integer, Float, Boolean and Long go in
     * directly; a nested ReportBase becomes an object built from its own data; any other value,
     * null or Double included, is skipped.
     */
    public final void writeField(JSONObject json, String key, Object value) {
        try {
            if (value instanceof String) {
                // Only a String under key userData is dropped; other types under that key are
                // still written.
                if (key.equals("userData")) return;
                json.put(key, value);
            } else if (value instanceof Integer
                    || value instanceof Float
                    || value instanceof Boolean
                    || value instanceof Long) {
                json.put(key, value);
            } else if (value instanceof ReportBase) {
                JSONObject nested = new JSONObject();
                for (Map.Entry<String, Object> entry : ((ReportBase) value).data.entrySet()) {
                    ((ReportBase) value).writeField(nested, entry.getKey(), entry.getValue());
                }
                json.put(key, nested);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
