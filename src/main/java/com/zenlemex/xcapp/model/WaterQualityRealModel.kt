package com.zenlemex.xcapp.model

import java.io.Serializable

/** An online water-quality station (at lgtd/lttd). */
class WaterQualityRealModel(val stnm: String?, val lgtd: Double?, val lttd: Double?) : Serializable
