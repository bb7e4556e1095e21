/*
 * The start example: it does the script runtime's part, under Robolectric (Android's host here),
 * and prints what each job gives back. The README's start command runs it; the test run does not.
 */
package example

import android.content.ComponentCallbacks2
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import io.dcloud.uniapp.extapi.offMemoryWarning
import io.dcloud.uniapp.extapi.onMemoryWarning
import io.dcloud.uniappxv.RingHeaderView
import io.dcloud.uniappxv.k4
import io.dcloud.uniappxv.t8
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.generated.StaticUTSAutoRegister
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.reflect.full.memberProperties
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import uts.sdk.modules.DCloudUniMemory.OnMemoryWarningCallbackResult
import uts.sdk.modules.DCloudUniVibrate.VibrateLongOptions

@RunWith(RobolectricTestRunner::class)
class StartExample {
	/**
	 * Renders bridge values for printing. A UTSJSONObject becomes {key=value, ...} in its own key
	 * order, any other UTSObject shows its properties sorted by name through reflection, and
	 * everything else uses toString. Nested values are rendered the same way.
	 */
	private fun describe(value: Any?): String = when (value) {
		is UTSJSONObject -> {
			val parts = mutableListOf<String>()
			value.toMap().forEach { item, key -> parts.add("$key=${describe(item)}") }
			parts.joinToString(", ", "{", "}")
		}
		is UTSObject -> value::class.memberProperties.sortedBy { it.name }
			.joinToString(", ", "{", "}") { "${it.name}=${describe(it.getter.call(value))}" }
		else -> value.toString()
	}

	/** A script function that prints what it is called with. */
	private fun printing(label: String, done: CountDownLatch? = null) = UTSCallback { args ->
		println("  $label ${args.joinToString(", ") { describe(it) }}")
		// Counting down lets the caller wait for callbacks that arrive after the bridge call
		// returns, as the SSE ones do.
		done?.countDown()
	}

	@Test
	fun start() {
		val app = RuntimeEnvironment.getApplication()
		// Done before any bridge call below, as the module tests also do in their setup.
		StaticUTSAutoRegister.registerAll()
		println("1. start-up registration done")

		println("2-3. accelerometer")
		val sensorManager = app.getSystemService(SensorManager::class.java)!!
		// Runs before any accelerometer sensor is added, so the start options under id 2 reach
		// their fail callback with the 702 error.
		UTSBridge.callUTSMethod("_uni-accelerometer", 2, _uO("fail" to printing("start without a sensor, fail:")))
		val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()
		shadowOf(sensorManager).addSensor(sensor)
		UTSBridge.callUTSMethod("_uni-accelerometer", 2, _uO("interval" to "game", "success" to printing("start, success:")))
		// Id 0 adds a change callback. The reading below should print as -0.5 and -1 in units of
		// gravity for 4.9 and 9.8 m/s².
		UTSBridge.callUTSMethod("_uni-accelerometer", 0, printing("reading 0, 4.9, 9.8 m/s², onAccelerometerChange:"))
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 4.9f, 9.8f)).build())
		// Id 1 with no argument removes every change callback before id 3 stops the sensor.
		UTSBridge.callUTSMethod("_uni-accelerometer", 1)
		UTSBridge.callUTSMethod("_uni-accelerometer", 3, _uO("success" to printing("stop, success:")))

		println("4. vibrate")
		// The shadow records the duration of the latest vibration. AccelerometerNative's neighbour
		// VibrateNative asks for 15 ms for a short pulse and 400 ms for a long one.
		val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
		UTSBridge.callUTSMethod("_uni-vibrate", 0, _uO("type" to "heavy", "success" to printing("vibrateShort heavy, success:")))
		println("  vibrator ran ${vibrator.milliseconds} ms")
		// Goes through the Kotlin API with a typed options object instead of the bridge.
		io.dcloud.uniapp.extapi.vibrateLong(VibrateLongOptions(success = { println("  vibrateLong, success: ${describe(it)}") }))
		println("  vibrator ran ${vibrator.milliseconds} ms")

		println("5. memory warning")
		val warning = { res: OnMemoryWarningCallbackResult -> println("  onMemoryWarning: ${describe(res)}") }
		// Only the first trim event should print, because the callback is removed before the
		// second.
		onMemoryWarning.call(warning)
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
		offMemoryWarning.call(warning)
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)

		println("6. server-sent events from 127.0.0.1")
		val server = MockWebServer()
		// The stream carries two events with ids 1 and 2, and the first is named news. The 200 ms
		// header delay leaves time for onOpen and onMessage to be set before the response arrives.
		server.enqueue(MockResponse().setHeader("Content-Type", "text/event-stream").setHeadersDelay(200, TimeUnit.MILLISECONDS)
			.setBody("id: 1\nevent: news\ndata: first\n\nid: 2\ndata: second\n\n"))
		// Served to the second request, the /missing one, so that connection should reach onError.
		server.enqueue(MockResponse().setResponseCode(404))
		server.start()
		val url = "http://127.0.0.1:${server.port}/events"
		// Three counts: the open event and the two messages.
		val received = CountDownLatch(3)
		// The returned source goes back as the first argument of each later call on it. Ids 3, 1,
		// 2 and 4 are onOpen, onMessage, onError and close.
		val source = UTSBridge.callUTSMethod("_uni-sse", 0, _uO("url" to url, "header" to _uO("X-Client" to "example")))
		UTSBridge.callUTSMethod("_uni-sse", 3, source, printing("onOpen:", received))
		UTSBridge.callUTSMethod("_uni-sse", 1, source, printing("onMessage:", received))
		// Waits at most 5 s, then closes the source whether or not all three events arrived.
		received.await(5, TimeUnit.SECONDS)
		UTSBridge.callUTSMethod("_uni-sse", 4, source)
		// takeRequest gives the first recorded request, so these are the stream connection's
		// headers.
		val request = server.takeRequest()
		println("  request headers: User-Agent=${request.getHeader("User-Agent")}, X-Client=${request.getHeader("X-Client")}")
		val failed = CountDownLatch(1)
		val missing = UTSBridge.callUTSMethod("_uni-sse", 0, _uO("url" to "$url/missing"))
		UTSBridge.callUTSMethod("_uni-sse", 2, missing, printing("onError:", failed))
		failed.await(5, TimeUnit.SECONDS)
		server.shutdown()

		println("7. Markdown to JSON")
		// Id 1 is initCmark, whose promise result prints. Id 0 is md2json, which returns the JSON
		// text directly.
		UTSBridge.callUTSMethod("uni-cmark", 1, printing("initCmark:"))
		// Expected tree: a document holding a level-1 heading with the text Hello, then a
		// paragraph of text, emph, text, link and text nodes. The link's null title is left out,
		// because JSONObject.put drops a key given null.
		println("  md2json: " + UTSBridge.callUTSMethod("uni-cmark", 0, "# Hello\n\nSome *text* and a [link](https://example.org)."))

		println("8. ring header")
		val header = RingHeaderView(app, t8())
		val ring = header.ringLoadingView
		// Read after each step below. RingHeaderViewTest expects rotation to be the pull fraction
		// times 270, so 135 at 50% and 270 at 100%.
		val state = { "visible=${ring.visibility == android.view.View.VISIBLE}, rotation=${ring.rotation}, alpha=${ring.alpha}" }
		header.a(true, 0.5f, 0, 0, 0)
		println("  pulled 50%: ${state()}")
		header.a(true, 1f, 0, 0, 0)
		println("  pulled 100%: ${state()}")
		header.a(k4())
		// Advances the main looper 250 ms so the animation the output labels as refreshing can
		// progress.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
		println("  refreshing, 250 ms on: ${state()}")
		header.a(io.dcloud.uniappxv.ui.refresh.a())
		println("  finished: ${state()}")
	}
}
