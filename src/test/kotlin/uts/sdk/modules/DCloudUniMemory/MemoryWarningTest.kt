/*
 * Drives the memory module through its extapi entry points and the application's onTrimMemory. A
 * callback added twice is still called once per event. off with a callback removes just that one,
 * and off with no argument removes the rest and clears listeningContext.
 */
package uts.sdk.modules.DCloudUniMemory

import android.content.ComponentCallbacks2
import io.dcloud.uniapp.extapi.offMemoryWarning
import io.dcloud.uniapp.extapi.onMemoryWarning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoryWarningTest {
	@Test
	fun trimMemoryReachesCallbacksUntilTheyAreRemoved() {
		val app = RuntimeEnvironment.getApplication()
		val levels = mutableListOf<String>()
		val a = { res: OnMemoryWarningCallbackResult -> levels.add("a ${res.level}"); Unit }
		val b = { res: OnMemoryWarningCallbackResult -> levels.add("b ${res.level}"); Unit }
		onMemoryWarning.call(a)
		onMemoryWarning.call(a)
		onMemoryWarning.call(b)
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
		// TRIM_MEMORY_UI_HIDDEN arrives as level 20, and TRIM_MEMORY_BACKGROUND below as 40.
		assertEquals(listOf("a 20", "b 20"), levels)

		offMemoryWarning.call(a)
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
		assertEquals(listOf("a 20", "b 20", "b 40"), levels)

		// callBy with an empty map uses the parameter's default of null, which removes every
		// callback.
		offMemoryWarning.callBy(emptyMap())
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
		assertEquals(3, levels.size)
		assertNull(listeningContext)
	}
}
