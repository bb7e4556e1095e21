/*
 * Follows one RingHeaderView ring under Robolectric. The ring stays hidden until pulled, then
 * turns with the pull at 270° per full pull while its alpha rises. It moves on once the looper
 * runs, returns to hidden with zero rotation after the last step, and is drawn in ringColor.
 */
package io.dcloud.uniappxv

import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingHeaderViewTest {
	@Test
	fun ringFollowsPullSpinsOnRefreshAndResetsOnFinish() {
		val header = RingHeaderView(RuntimeEnvironment.getApplication(), t8())
		val ring = header.ringLoadingView
		assertEquals(View.INVISIBLE, ring.visibility)

		header.a(false, 0.8f, 0, 0, 0)
		assertEquals(View.INVISIBLE, ring.visibility)
		// For example, 0.8 gives 216° with alpha 0.5, and 1.2 gives 324° with alpha held at 1.
		for ((pct, alpha) in listOf(0.2f to 0f, 0.8f to 0.5f, 1.2f to 1f)) {
			header.a(true, pct, 0, 0, 0)
			assertEquals(View.VISIBLE, ring.visibility)
			assertEquals(pct * 270f, ring.rotation, 0.01f)
			assertEquals(alpha, ring.alpha, 0.01f)
		}

		header.a(k4())
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
		// Only requires the rotation to have moved away from the last pull's 324°.
		assertNotEquals(1.2f * 270f, ring.rotation, 1f)

		assertEquals(0, header.a(io.dcloud.uniappxv.ui.refresh.a()))
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
		assertEquals(View.INVISIBLE, ring.visibility)
		assertEquals(0f, ring.rotation, 0f)

		header.ringColor = Color.RED
		val canvas = Canvas()
		ring.layout(0, 0, 48, 48)
		ring.draw(canvas)
		assertEquals(Color.RED, shadowOf(canvas).getDrawnArc(0).paint.color)
	}
}
