/*
 * Subclassing Gson's TypeToken keeps the generic type HashMap<String, String> available at
 * runtime.
 */
package app.response;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapType extends TypeToken<HashMap<String, String>> {
}
