package com.zenlemex.xcapp.model

import com.amap.api.maps.model.LatLng

/** A plain point shown as a dot on the map. */
class HzzMapData(val latLng: LatLng?)
