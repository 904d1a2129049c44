/*
 * Parses an a=1&b=2 style string into a key-sorted map and writes it back out in the same form,
 * ordered by key.
 */
package app.location.util;

import common.secure.util.StringUtil;
import common.text.StringAppendUtil;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class QueryParams {
    /**
     * TreeMap keeps keys sorted, so toString output follows key order rather than input order.
     */
    public SortedMap<String, String> params = new TreeMap<String, String>();

    public QueryParams(String queryParams) {
        // Null or empty input leaves the map empty, and toString then returns "".
        if (queryParams == null || queryParams.length() <= 0) {
            return;
        }

        String[] queryParamArr = queryParams.split("&");

        for (String param : queryParamArr) {
            // Splits only at the first '=', so "k=a=b" gives key k with value a=b. Pieces without
            // '=' are dropped, and a repeated key keeps its last value.
            int equalsIndex = param.indexOf("=");
            if (equalsIndex != -1) {
                params.put(StringUtil.substring(param, 0, equalsIndex), StringUtil.substring(param, equalsIndex + 1));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);

        String key;
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            // Adds the separator before every pair except the first. For example, "b=2&a=1&c"
            // becomes "a=1&b=2".
            if (sb.length() > 0) {
                sb.append("&");
            }

            key = keys.next();
            StringAppendUtil.appendPair(sb, key, "=", params.get(key));
        }

        return sb.toString();
    }
}
