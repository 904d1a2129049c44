/*
 * No-argument factory that returns a new LocationManager on each invocation.
 */
package com.zenlemex.xcapp.location

import app.location.LocationManager

object LocationManagerCreator : () -> LocationManager {
    override fun invoke() = LocationManager()
}
