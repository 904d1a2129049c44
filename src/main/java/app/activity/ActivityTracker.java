/*
 * Keeps one static, process-wide list of weak references to activities, so an entry never keeps
 * its activity alive.
 */
package app.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityTracker {

    // 维护Activity的List
    public static ArrayList<WeakReference<Activity>> activityRefs =
            new ArrayList<>();

    static {
        new HashMap<>();
    }
}
