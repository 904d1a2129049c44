package app.ext

/** Degrees to radians. */
fun rad(d: Double): Double = d * Math.PI / 180.0
