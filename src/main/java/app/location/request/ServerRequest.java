/*
 * params starts empty and is final; putting the same key twice keeps only the last value.
 */
package app.location.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the location server: its API name and parameters.
 */
public class ServerRequest {
    public String apiName;
    public final Map<String, String> params = new HashMap<>();
}
