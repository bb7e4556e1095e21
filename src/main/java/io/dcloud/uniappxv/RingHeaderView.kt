/*
 * Pull-to-refresh header that centres a 24dp ring loader in a view at least 60dp tall. During a
 * drag, the ring stays paused while pct sets its rotation and fade. When refresh starts, the ring
 * is shown at full opacity and animated. When refresh ends, the ring is stopped, hidden and set
 * back to 0° rotation.
 */
package io.dcloud.uniappxv

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import io.dcloud.uniappxv.runtime.ui.RingLoadingView

/**
 * 原生圆环下拉刷新 Header。
 */
class RingHeaderView(
    context: Context,
    status: t8
) : w6(context, status) {

    lateinit var ringLoadingView: RingLoadingView

    init {
        val density = resources.displayMetrics.density

        ringLoadingView = RingLoadingView(context).apply {
            setRingColor(Color.BLACK)
            // The ring starts paused and invisible, so nothing shows until a drag or refresh
            // begins.
            setPaused(true)
            visibility = View.INVISIBLE
        }

        // 居中放置圆环
        val ringSize = (24f * density).toInt()
        addView(ringLoadingView, FrameLayout.LayoutParams(ringSize, ringSize).apply {
            gravity = Gravity.CENTER
        })

        // 设置最小高度
        minimumHeight = (60f * density).toInt()
    }

    /**
     * 刷新开始：显示圆环并启动加载动画。
     */
    override fun a(k: k4) {
        ringLoadingView.let {
            it.visibility = View.VISIBLE
            it.alpha = 1f
            it.startLoading()
        }
    }

    /**
     * 下拉过程中随 pct 控制圆环的旋转与透明度。
     * 拉到 30% 前不可见，之后逐渐显现，拉满时完全不透明。
     */
    override fun a(isSelf: Boolean, pct: Float, spinnerSubStyle: Int, dimension: Int, maxDragHeight: Int) {
        super.a(isSelf, pct, spinnerSubStyle, dimension, maxDragHeight)
        if (isSelf) {
            ringLoadingView.let {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                // Keeping the animation paused lets the rotation follow the drag instead of
                // spinning.
                it.setPaused(true)
                // For example, pct 0.5 gives 135° and pct 1 gives 270°.
                it.rotation = pct * 270f
                when {
                    // The alpha ramps from pct 0.3, so pct 0.8 gives alpha 0.5.
                    pct < 0.3f -> it.alpha = 0f
                    pct >= 1f  -> it.alpha = 1f
                    else       -> it.alpha = pct - 0.3f
                }
            }
        }
    }

    /**
     * 刷新结束：停止动画，隐藏圆环并复位旋转角度。
     */
    override fun a(side: io.dcloud.uniappxv.ui.refresh.a): Int {
        ringLoadingView.stopLoading()
        ringLoadingView.visibility = View.INVISIBLE
        // The rotation is reset so the next pull starts from 0°.
        ringLoadingView.rotation = 0f
        return 0
    }

    /**
     * 圆环颜色，默认黑色。
     */
    var ringColor: Int = Color.BLACK
        set(value) {
            field = value
            // The isInitialized check avoids an UninitializedPropertyAccessException if the setter
            // runs before init has created the ring.
            if (::ringLoadingView.isInitialized) {
                ringLoadingView.setRingColor(value)
            }
        }
}
