/*
 * Observer interface notified with each new Android location fix.
 */
package app.location

import android.location.Location

interface LocationListener {
    fun onNewLocation(location: Location)
}
