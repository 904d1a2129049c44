/*
 * A single top-level timestamp, shared by every NavController, throttles all navigation through
 * navigateAction; JvmName and JvmOverloads let Java call NavHelper.navigateAction with the
 * defaults.
 */
@file:JvmName("NavHelper")

package app.click

import android.os.Bundle
import androidx.navigation.NavController

/** Time of the last navigation that went through, shared by all controllers. */
var lastNavTime = 0L

/**
 * Navigates by action or destination id; a second navigation within [interval] ms is dropped
 * (a double tap would otherwise push the screen twice, or fail once the first one left).
 */
@JvmOverloads
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now - lastNavTime < interval) return
    // Stored before navigating, so even a navigation that throws blocks the next one; with
    // interval 500, taps at 1000 and 1300 ms keep only the first.
    lastNavTime = now
    try {
        navigate(resId, bundle)
    } catch (e: IllegalArgumentException) {
        // The action is not reachable from the current destination.
        e.printStackTrace()
    }
}
