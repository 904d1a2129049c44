/*
 * Opens the inspection tab through InspectionTestBase with location permissions granted, then
 * checks the server's points on the CustomMapView. Points are counted as map markers that carry an
 * attached object. A GPS fix is simulated through Robolectric's LocationManager shadow, and taps
 * are sent as touch events at a marker's projected screen point. Each tapped point type must open
 * its own screen, and back returns to MainFragment before the next one. A second test runs
 * RouteSmoother on a two-point track.
 */
package com.zenlemex.xcapp.module.main.inspection

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import app.route.RouteSmoother
import app.click.lastNavTime
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.TestServer
import com.zenlemex.xcapp.map.view.CustomMapView
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.HzzQsVerifyListModel
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.WaterQualityRealModel
import com.zenlemex.xcapp.model.WrPdoBListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's points on the inspection map, and their screens. */
@RunWith(RobolectricTestRunner::class)
class InspectionMapTest : InspectionTestBase() {
    @Test
    fun serverPointsAreMarkedAndATapOpensTheirScreen() {
        openTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = insp().requireView().findViewById<CustomMapView>(R.id.mvXcMap)
        // mapNotNull keeps only markers with an attached object, so the counts below are of server
        // points.
        fun marked() = map.aMap.mapScreenMarkers.mapNotNull { it.`object` }
        TestServer.waitUntil { marked().size == 6 } // no position yet: every point
        // The first fix: my location marker and accuracy circle there, and the points within 5 km.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Waits until the tab has asked for GPS updates, so the simulated fix has a listener to
        // reach.
        TestServer.waitUntil { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.266; longitude = 120.148; accuracy = 20f; time = 1_700_000_000_000L
        })
        // One of the six points lies farther than 5 km from the fix and is dropped. The next line
        // names it.
        TestServer.waitUntil { marked().size == 5 }
        assertFalse(marked().any { it is WaterQualityRealModel && it.stnm == "远郊站" })
        // The camera moves to the fix.
        assertEquals(30.266, map.aMap.cameraPosition.target.latitude, 1e-9)
        // The circle's radius is the fix's 20 m accuracy. single() also fails if more than one
        // circle is drawn.
        assertEquals(20.0, map.aMap.circles.single().radius, 1e-9)

        fun tapOn(type: Class<*>) {
            // first() throws if no marker carries an object of this type.
            val marker: Marker = map.aMap.mapScreenMarkers.first { type.isInstance(it.`object`) }
            // Converts the marker's map position to pixels so the touch lands on it.
            val p = map.aMap.projection.toScreenLocation(marker.position)
            lastNavTime = 0L // the navigation debounce counts real time
            // Only an ACTION_UP is dispatched, with zero down time, event time and meta state.
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat(), 0))
            idle()
        }
        // Pairs each point type with the simple class name of the screen its marker must open.
        for ((type, screen) in listOf(WrPdoBListModel::class.java to "OutfallFragment", HzzQSlMatterListModel::class.java to "FourDisordersFragment",
                HzzWqStaCtrlListModel::class.java to "WaterFunctionFragment", HzzQsVerifyListModel::class.java to "WebFragment")) {
            tapOn(type)
            assertEquals(screen, top().javaClass.simpleName)
            // The verify point opens a web page whose loadUrl ends with the edit route carrying
            // that point's id, v1.
            if (screen == "WebFragment") assertTrue(top().requireArguments().getString("loadUrl")!!.endsWith("#/qslhs/edit?from=xc&id=v1"))
            // Pops back to MainFragment so the next tap starts from the map again.
            controller.get().onBackPressed()
            idle()
        }
        tapOn(WaterQualityRealModel::class.java) // online water quality opens nothing
        // After tapping the online water-quality marker, MainFragment is still on top.
        assertEquals("MainFragment", top().javaClass.simpleName)
    }

    /** The track line's smoothing keeps a track too short to smooth as it is. */
    @Test
    fun smoothingKeepsAShortTrack() {
        val track = listOf(LatLng(30.266, 120.148), LatLng(30.267, 120.148))
        // A two-point track comes back equal to the input, in the same order.
        assertEquals(track, RouteSmoother().smoothPath(track))
    }
}
