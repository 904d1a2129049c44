/*
 * Holds one Gson instance shared through a static field.
 */
package app.location.util;

import com.google.gson.Gson;

public class GsonHolder {
    public final static Gson gson = new Gson();
}
