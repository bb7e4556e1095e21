/*
 * Tests the accelerometer module through the bridge, the extapi entry point and its Kotlin
 * functions, using a Robolectric SensorManager whose accelerometer each test adds. Readings pushed
 * with send are collected as "name x y z" strings by callbacks that listen registers under id 0.
 * tearDown removes every callback and stops, so no listener or registration carries into the next
 * test.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import android.hardware.Sensor
import android.hardware.SensorManager
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts._uO
import io.dcloud.uts.generated.StaticUTSAutoRegister
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class AccelerometerTest {
	private lateinit var sensorManager: SensorManager

	@Before
	fun setUp() {
		sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
		StaticUTSAutoRegister.registerAll()
	}

	@After
	fun tearDown() {
		offAccelerometerChange(null)
		stopAccelerometer(null)
	}

	private fun addAccelerometer(): Sensor {
		// A sensor is added only where a test needs one, so starting without it fails with 702.
		val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()
		shadowOf(sensorManager).addSensor(sensor)
		return sensor
	}

	private fun send(sensor: Sensor, x: Float, y: Float, z: Float) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build())
	}

	private fun listen(readings: MutableList<String>, name: String): UTSCallback {
		val callback = UTSCallback { args ->
			val result = args[0] as OnAccelerometerChangeCallbackResult
			readings.add("$name ${result.x} ${result.y} ${result.z}")
		}
		UTSBridge.callUTSMethod("_uni-accelerometer", 0, callback)
		return callback
	}

	@Test
	fun readingsReachEveryCallbackInUnitsOfGravity() {
		val sensor = addAccelerometer()
		val readings = mutableListOf<String>()
		listen(readings, "a")
		listen(readings, "b")
		// Each axis is expected as the reading divided by -9.8: 9.8 gives -1, -4.9 gives 0.5 and
		// 19.6 gives -2.
		send(sensor, 9.8f, -4.9f, 19.6f)
		assertEquals(2, readings.size)
		for ((index, name) in listOf("a", "b").withIndex()) {
			// Splits "a -1.0 0.5 -2.0" into the callback's name and its three numbers.
			val (callback, x, y, z) = readings[index].split(" ")
			assertEquals(name, callback)
			assertEquals(-1.0, x.toDouble(), 1e-6)
			assertEquals(0.5, y.toDouble(), 1e-6)
			assertEquals(-2.0, z.toDouble(), 1e-6)
		}
	}

	@Test
	fun offRemovesOneCallbackOrAllAndDuplicatesCountOnce() {
		val sensor = addAccelerometer()
		val readings = mutableListOf<String>()
		val a = listen(readings, "a")
		// Registers a for a second time, yet a must still be called only once per reading.
		UTSBridge.callUTSMethod("_uni-accelerometer", 0, a)
		listen(readings, "b")
		send(sensor, 0f, 0f, 0f)
		assertEquals(listOf("a", "b"), readings.map { it.substringBefore(" ") })

		readings.clear()
		UTSBridge.callUTSMethod("_uni-accelerometer", 1, a)
		send(sensor, 0f, 0f, 0f)
		assertEquals(listOf("b"), readings.map { it.substringBefore(" ") })

		readings.clear()
		// With no argument, off removes every callback, and nativeListenerBound is then expected
		// to be false.
		UTSBridge.callUTSMethod("_uni-accelerometer", 1)
		send(sensor, 0f, 0f, 0f)
		assertEquals(emptyList<String>(), readings)
		assertEquals(false, nativeListenerBound)
	}

	@Test
	fun startAndStopReportOk() {
		addAccelerometer()
		val results = mutableListOf<Any?>()
		val options = _uO("interval" to "game", "success" to UTSCallback { results.add((it[0] as StartAccelerometerSuccess).errMsg) }, "complete" to UTSCallback { results.add("complete") })
		UTSBridge.callUTSMethod("_uni-accelerometer", 2, options)
		// Exactly one SensorEventListener is registered after start, and none remain after stop.
		assertEquals(1, shadowOf(sensorManager).listeners.size)
		UTSBridge.callUTSMethod("_uni-accelerometer", 3, _uO("success" to UTSCallback { results.add((it[0] as StopAccelerometerSuccess).errMsg) }))
		// complete runs after start's success, and both come before stop's success.
		assertEquals(listOf("startAccelerometer:ok", "complete", "stopAccelerometer:ok"), results)
		assertTrue(shadowOf(sensorManager).listeners.isEmpty())
	}

	@Test
	fun startWithoutAccelerometerFailsWith702ThroughExtapi() {
		val events = mutableListOf<Any>()
		val options = StartAccelerometerOptions(fail = { events.add(it) }, complete = { events.add("complete") })
		// Goes through the extapi object's call rather than the bridge, with a typed options
		// object.
		io.dcloud.uniapp.extapi.startAccelerometer.call(options)
		val fail = events[0] as IStartAccelerometerFail
		assertEquals(listOf(fail, "complete"), events)
		// The native 702 is kept as errCode and again under data.platformCode, and data.action
		// names the call.
		assertEquals(702, fail.errCode)
		assertEquals("uni-accelerometer", fail.errSubject)
		assertEquals("startAccelerometer:fail", fail.errMsg)
		assertEquals(702, fail.data!!["platformCode"])
		assertEquals("startAccelerometer", fail.data!!["action"])
	}

	@Test
	fun startTwiceAndStopWhenStoppedSucceedWithoutNativeCalls() {
		val results = mutableListOf<String>()
		stopAccelerometer(StopAccelerometerOptions(success = { results.add(it.errMsg) }))
		addAccelerometer()
		startAccelerometer(StartAccelerometerOptions(interval = "ui"))
		// Registration is forced to fail, yet this second start must still report ok. Stop before
		// any start and a repeated stop must also report ok.
		shadowOf(sensorManager).setForceListenersToFail(true)
		startAccelerometer(StartAccelerometerOptions(interval = "game", success = { results.add(it.errMsg) }))
		stopAccelerometer(null)
		stopAccelerometer(StopAccelerometerOptions(success = { results.add(it.errMsg) }))
		assertEquals(listOf("stopAccelerometer:ok", "startAccelerometer:ok", "stopAccelerometer:ok"), results)
	}

	@Test
	fun nativeFailuresMapToModuleErrors() {
		addAccelerometer()
		shadowOf(sensorManager).setForceListenersToFail(true)
		var error: IStartAccelerometerFail? = null
		startAccelerometer(StartAccelerometerOptions(fail = { error = it }))
		// A failed registerListener makes AccelerometerNative.start return 703, and that code is
		// expected unchanged.
		assertEquals(703, error!!.errCode)

		// Codes the mappers do not know become 602 on start and 603 on stop, while a known code
		// such as 701 is kept.
		assertEquals(602, mapStartNativeError(nativeCode = 42).errCode)
		val stopFail = mapStopNativeError(nativeCode = 701)
		assertEquals(701, stopFail.errCode)
		assertEquals("uni-accelerometer", stopFail.errSubject)
		assertEquals("stopAccelerometer:fail", stopFail.errMsg)
		assertEquals(603, mapStopNativeError(nativeCode = 5).errCode)
	}

	@Test
	fun onlyGameAndUiIntervalsPassThrough() {
		// Only game and ui pass through; any other name, and null, become normal.
		assertEquals(listOf("game", "ui", "normal", "normal"), listOf("game", "ui", "fastest", null).map { normalizeInterval(it) })
	}
}
