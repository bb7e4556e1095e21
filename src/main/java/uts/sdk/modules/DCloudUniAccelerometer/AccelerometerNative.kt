/*
 * Wraps the app's accelerometer. start registers one shared SensorEventListener at a delay picked
 * from the interval name and keeps the SensorManager so that stop can unregister it. Each
 * reading's raw x, y and z go to the single listener set by setListener.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.dcloud.uts.UTSAndroid

/**
 * The app's accelerometer through its SensorManager. start and stop return 0 on success, else a
 * 7xx code of AccelerometerUniErrors. Readings reach the listener in m/s², x, y and z.
 */
object AccelerometerNative {
	private var listener: ((x: Number, y: Number, z: Number) -> Unit)? = null

	/**
	 * Set only between a successful start and the next stop; stop returns 701 while it is null.
	 */
	private var sensorManager: SensorManager? = null

	private val sensorListener = object : SensorEventListener {
		override fun onSensorChanged(event: SensorEvent) {
			listener?.invoke(event.values[0], event.values[1], event.values[2])
		}

		override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
	}

	fun setListener(listener: (x: Number, y: Number, z: Number) -> Unit) {
		this.listener = listener
	}

	fun removeListener() {
		listener = null
	}

	fun start(interval: String): Number {
		val manager = UTSAndroid.getAppContext()?.getSystemService(SensorManager::class.java) ?: return 701
		val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return 702
		// "game" and "ui" pick their own delays; any other name, such as "fastest", falls back to
		// normal.
		val delay = when (interval) {
			"game" -> SensorManager.SENSOR_DELAY_GAME
			"ui" -> SensorManager.SENSOR_DELAY_UI
			else -> SensorManager.SENSOR_DELAY_NORMAL
		}
		if (!manager.registerListener(sensorListener, sensor, delay)) {
			return 703
		}
		sensorManager = manager
		return 0
	}

	fun stop(): Number {
		val manager = sensorManager ?: return 701
		manager.unregisterListener(sensorListener)
		sensorManager = null
		return 0
	}
}
