/*
 * Callback interface that receives the map Marker that was tapped.
 */
package app.map.listener

import com.amap.api.maps.model.Marker

interface MarkerClicker {
    fun onClick(marker: Marker)
}
