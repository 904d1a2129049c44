package com.zenlemex.xcapp.model.request

/**
 * Top-level compile-time constant; its value is inlined at each use site.
 */
const val Radius = 5

/** Water-function stations near a point. */
class WaterQualityReq(val lgtd: Double?, val lttd: Double?, val radius: Int = Radius)
