/*
 * Tests the SSE module through the bridge against a local MockWebServer that is started and shut
 * down around each test. connect opens a source with id 0 and sets ids 1 to 3 so each pushes its
 * first argument onto one queue. Each test then polls that queue in arrival order with timeouts.
 */
package uts.sdk.modules.DCloudUniSse

import android.webkit.CookieManager
import android.webkit.WebSettings
import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts._uO
import io.dcloud.uts.generated.StaticUTSAutoRegister
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventSourceTest {
	private val server = MockWebServer()
	/**
	 * The blocking queue lets the test wait, with a timeout, for events that arrive after the call
	 * returns.
	 */
	private val events = LinkedBlockingQueue<Any>()

	@Before
	fun setUp() {
		server.start()
		StaticUTSAutoRegister.registerAll()
	}

	@After
	fun tearDown() {
		server.shutdown()
	}

	/** Connects through the bridge and queues what reaches onOpen, onMessage and onError. */
	private fun connect(url: String, header: Any? = null): Any? {
		val source = UTSBridge.callUTSMethod("_uni-sse", 0, _uO("url" to url, "header" to header))
		for (methodId in 1..3) {
			UTSBridge.callUTSMethod("_uni-sse", methodId, source, UTSCallback { events.add(it[0]!!) })
		}
		return source
	}

	@Test
	fun eventsReachTheCallbacksUntilClose() {
		val url = "http://127.0.0.1:${server.port}/events"
		// The cookie stored for this URL is expected on the request as Cookie: session=s1.
		CookieManager.getInstance().setCookie(url, "session=s1")
		// The second event comes a second after the first, when the source is closed.
		server.enqueue(MockResponse().setHeader("Content-Type", "text/event-stream")
			.setHeadersDelay(300, TimeUnit.MILLISECONDS)
			.setBody("id: 7\nevent: greeting\ndata: hello\n\n" + "data: late\n\n")
			.throttleBody(35, 1, TimeUnit.SECONDS))
		val source = connect(url, _uO("X-Token" to "t1"))

		// The open event comes first, as a UniMessageEvent of type open.
		assertEquals("open", (events.poll(5, TimeUnit.SECONDS) as UniMessageEvent).type)
		val message = events.poll(5, TimeUnit.SECONDS) as UniMessageEvent
		// The first event's name, data and id arrive as type, data and lastEventId.
		assertEquals(listOf("greeting", "hello", "7"), listOf(message.type, message.data, message.lastEventId))
		UTSBridge.callUTSMethod("_uni-sse", 4, source)
		// The first event is exactly 35 bytes, so the throttle sends it in the first second and
		// the late event about a second later. After close, nothing may arrive within 1.5 s.
		assertNull(events.poll(1500, TimeUnit.MILLISECONDS))

		val request = server.takeRequest()
		// The User-Agent is expected to be the app's default WebView user agent.
		assertEquals(WebSettings.getDefaultUserAgent(RuntimeEnvironment.getApplication()), request.getHeader("User-Agent"))
		assertEquals("t1", request.getHeader("X-Token"))
		assertEquals("session=s1", request.getHeader("Cookie"))
	}

	@Test
	fun failedStatusReachesOnErrorWithItsCode() {
		server.enqueue(MockResponse().setResponseCode(503))
		connect("http://127.0.0.1:${server.port}/events")
		// A 503 status reaches onError as a UniError whose errCode is that status.
		assertEquals(503, (events.poll(5, TimeUnit.SECONDS) as UniError).errCode)
	}

	@Test
	fun droppedStreamAndUnreachableHostReachOnError() {
		// The body is cut off halfway, after the stream has opened.
		server.enqueue(MockResponse().setHeader("Content-Type", "text/event-stream")
			.setBody("data: part\n\n".repeat(1000)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
		connect("http://127.0.0.1:${server.port}/events")
		// Polls until a UniError appears, because open and message events from the partial body
		// may come first. The sequence ends, failing the check, once a 5 s poll returns nothing.
		assertTrue(generateSequence { events.poll(5, TimeUnit.SECONDS) }.any { it is UniError })
		// Nothing listens on the port once the server has shut down.
		server.shutdown()
		connect("http://127.0.0.1:${server.port}/events")
		assertTrue(events.poll(5, TimeUnit.SECONDS) is UniError)
	}
}
