package app.map.model

/** A marker image: the drawable, its size in pixels and its kind. */
class MarkerIcon(val resId: Int, val size: Int, val type: Int)
