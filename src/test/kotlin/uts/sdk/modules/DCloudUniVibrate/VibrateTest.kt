/*
 * Robolectric tests that drive the vibrate module both through UTSBridge method ids and through
 * its Kotlin functions. They check the shadow vibrator's recorded duration and the order and
 * content of the success, fail and complete callbacks.
 */
package uts.sdk.modules.DCloudUniVibrate

import android.os.Vibrator
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts._uO
import io.dcloud.uts.generated.StaticUTSAutoRegister
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class VibrateTest {
	private lateinit var vibrator: ShadowVibrator

	@Before
	fun setUp() {
		vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
		// Runs before each test so the bridge holds the "_uni-vibrate" entry; without it
		// callUTSMethod throws UTSError.
		StaticUTSAutoRegister.registerAll()
	}

	@Test
	fun vibrateShortAndLongRunTheVibrator() {
		val results = mutableListOf<Any?>()
		val complete = UTSCallback { results.add(it[0]) }
		// Method id 0 takes the short-vibration path. With type heavy the shadow records 15 ms,
		// success fires first with its errMsg and complete second with the whole result object, so
		// results holds them in that order.
		UTSBridge.callUTSMethod("_uni-vibrate", 0, _uO("type" to "heavy", "success" to UTSCallback { results.add((it[0] as VibrateShortSuccess).errMsg) }, "complete" to complete))
		assertTrue(vibrator.isVibrating)
		assertEquals(15L, vibrator.milliseconds)
		assertEquals("vibrateShort:ok", results[0])
		assertTrue(results[1] is VibrateShortSuccess)

		io.dcloud.uniapp.extapi.vibrateLong(VibrateLongOptions(success = { results.add(it.errMsg) }))
		assertEquals(400L, vibrator.milliseconds)
		assertEquals("vibrateLong:ok", results[2])
	}

	@Test
	fun noVibratorFailsWithItsCode() {
		vibrator.setHasVibrator(false)
		val results = mutableListOf<Any?>()
		// Method id 1 with no vibrator gives fail and complete an equal failure object, which the
		// test expects to carry code 9001002.
		UTSBridge.callUTSMethod("_uni-vibrate", 1, _uO("fail" to UTSCallback { results.add(it[0]) }, "complete" to UTSCallback { results.add(it[0]) }))
		val fail = results[0] as IVibrateLongFail
		assertEquals(listOf(fail, fail), results)
		assertEquals(9001002, fail.errCode)
		assertEquals("vibrate:fail system not support", fail.errMsg)
		assertEquals("uni-vibrate", fail.errSubject)

		// The direct Kotlin call fails the same way, so its errCode lands at index 2, after the
		// two bridge entries.
		vibrateShort(VibrateShortOptions(type = "light", fail = { results.add(it.errCode) }))
		assertEquals(9001002, results[2])
	}
}
