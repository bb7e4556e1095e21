/*
 * Checks the bridge wiring after StaticUTSAutoRegister.registerAll. Each of the four module names
 * answers an unknown method id with a not-found UTSError, and md2json of empty text gives a bare
 * document. Each method rejects a wrong argument count with an error naming the method and the
 * count it got.
 */
package io.dcloud.uts.generated

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSError
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaticUTSAutoRegisterTest {
	@Before
	fun setUp() {
		StaticUTSAutoRegister.registerAll()
	}

	/**
	 * Returns the message of the UTSError the call must throw. The test fails if the call throws
	 * nothing or throws another type.
	 */
	private fun errorOf(module: String, methodId: Number, vararg args: Any?): String? =
		assertThrows(UTSError::class.java) { UTSBridge.callUTSMethod(module, methodId, *args) }.message

	@Test
	fun registerAllAnswersEachModuleAndRejectsUnknownIds() {
		for (module in listOf("_uni-accelerometer", "_uni-vibrate", "_uni-sse", "uni-cmark")) {
			assertEquals("methodId 9 not found in module $module", errorOf(module, 9))
		}
		// Empty Markdown parses to a document node with no children and no attributes, so only
		// type and children appear.
		assertEquals("{\"type\":\"document\",\"children\":[]}", UTSBridge.callUTSMethod("uni-cmark", 0, ""))
	}

	@Test
	fun registersRejectWrongArgumentCounts() {
		val callback = UTSCallback { }
		assertEquals("onAccelerometerChange parameters length error, got 0 parameters", errorOf("_uni-accelerometer", 0))
		assertEquals("offAccelerometerChange parameters length error, got 2 parameters", errorOf("_uni-accelerometer", 1, callback, callback))
		assertEquals("stopAccelerometer parameters length error, got 2 parameters", errorOf("_uni-accelerometer", 3, null, null))
		assertEquals("vibrateShort parameters length error, got 2 parameters", errorOf("_uni-vibrate", 0, _uO(), _uO()))
		assertEquals("vibrateLong parameters length error, got 0 parameters", errorOf("_uni-vibrate", 1))
		assertEquals("connectEventSource parameters length error, got 0 parameters", errorOf("_uni-sse", 0))
		// The source object is not counted. One argument, the source, reports 0 here, and source
		// plus callback on close reports 1.
		assertEquals("UniEventSource.onMessage parameters length error, got 0 parameters", errorOf("_uni-sse", 1, Any()))
		assertEquals("UniEventSource.close parameters length error, got 1 parameters", errorOf("_uni-sse", 4, Any(), callback))
		assertEquals("md2json parameters length error, got 0 parameters", errorOf("uni-cmark", 0))
		assertEquals("initCmark parameters length error, got 0 parameters", errorOf("uni-cmark", 1))
	}
}
