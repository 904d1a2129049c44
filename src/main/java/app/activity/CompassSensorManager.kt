/*
 * Turns rotation-vector readings into a compass heading and passes it on. Construction registers
 * the object with the sensor at UI rate, so readings start as soon as it exists. If the device has
 * no such sensor, nothing is registered and azimuth stays 0. Each reading updates azimuth, which
 * callers may also read directly, and then every added listener is told.
 */
package app.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.zenlemex.base_library.base.BaseApp

/** The device heading (degrees from north) from the rotation-vector sensor, told to its listeners. */
class CompassSensorManager : SensorEventListener {
    interface CompassListener {
        fun onCompassChanged(degree: Float)
    }

    var azimuth = 0f
    private val listeners = mutableSetOf<CompassListener>()

    init {
        val sensorManager = BaseApp.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun addListener(listener: CompassListener) {
        listeners.add(listener)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val matrix = FloatArray(9)
        val orientation = FloatArray(3)
        SensorManager.getRotationMatrixFromVector(matrix, event.values)
        SensorManager.getOrientation(matrix, orientation)
        // getOrientation gives the azimuth in radians from -π to π; adding 360 before the
        // remainder maps it onto 0 to 360, e.g. -90° becomes 270° and 90° stays 90°.
        azimuth = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        // Listeners are called from a snapshot, so one that adds a listener during its callback
        // does not break the loop; the set keeps a listener added twice only once.
        listeners.toList().forEach { it.onCompassChanged(azimuth) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        @JvmStatic
        var instance: CompassSensorManager? = null
    }
}
