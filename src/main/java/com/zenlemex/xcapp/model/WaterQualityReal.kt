package com.zenlemex.xcapp.model

/** Online water-quality stations near a point. */
class WaterQualityReal(val list: List<WaterQualityRealModel>?)
