package com.zenlemex.xcapp.location

import app.location.LocationManager2

/**
 * Each invocation returns a new LocationManager2 rather than a shared one.
 */
object LocationManagerCreator : () -> LocationManager2 {
    override fun invoke() = LocationManager2()
}
