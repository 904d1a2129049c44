/*
 * Provides static lookup tables between numeric activity types and their string names, in both
 * directions. It also holds a pair of maps that turn transition codes 0 and 1 into 1 and 2 and
 * back again. Every table is filled once, in the static initializer, when the class loads. They
 * are public mutable HashMaps shared by all callers.
 */
package activity.recognition;

import java.util.HashMap;
import java.util.Map;

/**
 * activity type to identifier and vice versa.
 *
 */
public class ActivityTypeMap {
    /**
     * map activity type to corresponding name.
     */
    public static Map<Integer, String> activityNames = new HashMap<>(10);

    /**
     * map activity name to according type.
     */
    public static Map<String, Integer> activityTypes = new HashMap<>(10);

    /**
     * maps code 0 to 1 and code 1 to 2.
     */
    public static Map<Integer, Integer> transitionCodes = new HashMap<>(2);

    /**
     * reversed map of transitionCodes.
     */
    public static Map<Integer, Integer> reverseTransitionCodes =
            new HashMap<>(2);

    static {
        // Transition codes shift up by one: 0 becomes 1 and 1 becomes 2.
        transitionCodes.put(0, 1);
        transitionCodes.put(1, 2);
        // The reverse map undoes that shift, for example turning 2 back into 1. Codes outside the
        // two entries look up as null.
        reverseTransitionCodes.put(1, 0);
        reverseTransitionCodes.put(2, 1);
        // Type numbers are not contiguous: 5 and 6 have no entry, so looking them up returns null,
        // while 9 and 10 are present.
        activityNames.put(0, "android.activity_recognition.in_vehicle");
        activityNames.put(1, "android.activity_recognition.on_bicycle");
        activityNames.put(2, "android.activity_recognition.on_foot");
        activityNames.put(3, "android.activity_recognition.still");
        activityNames.put(4, "android.activity_recognition.unknown");
        activityNames.put(7, "android.activity_recognition.walking");
        activityNames.put(8, "android.activity_recognition.running");
        activityNames.put(10, "android.activity_recognition.elevator");
        activityNames.put(9, "android.activity_recognition.fast_walking");

        // Mirrors activityNames entry for entry. Each name must keep the same number as above, or
        // a round trip from type to name and back would change the type.
        activityTypes.put("android.activity_recognition.in_vehicle", 0);
        activityTypes.put("android.activity_recognition.on_bicycle", 1);
        activityTypes.put("android.activity_recognition.on_foot", 2);
        activityTypes.put("android.activity_recognition.still", 3);
        activityTypes.put("android.activity_recognition.unknown", 4);
        activityTypes.put("android.activity_recognition.walking", 7);
        activityTypes.put("android.activity_recognition.running", 8);
        activityTypes.put("android.activity_recognition.elevator", 10);
        activityTypes.put("android.activity_recognition.fast_walking", 9);
    }
}
