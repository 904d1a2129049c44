package com.zenlemex.jsbridge.model

/** The place the page asks to be routed to. */
class GuideLocationBean(val descLatitude: Double, val descLongitude: Double, val descPoiName: String?)
