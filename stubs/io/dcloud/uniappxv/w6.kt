/*
 * Stand-in for the script runtime's refresh layout (the host, not rebuilt here): w6 is the base of
 * a refresh header, which the layout tells when it is pulled (pct of the full pull), when it starts
 * refreshing and when it finishes. t8 and k4 are the states it passes along. The names are the
 * runtime's own.
 */
package io.dcloud.uniappxv

import android.content.Context
import android.widget.FrameLayout

open class t8

open class k4

abstract class w6(context: Context, status: t8) : FrameLayout(context) {
    /** Refreshing starts. */
    open fun a(k: k4) {}

    /** The header is pulled; isSelf is true while this header is the one being pulled. */
    open fun a(isSelf: Boolean, pct: Float, spinnerSubStyle: Int, dimension: Int, maxDragHeight: Int) {}

    /** Refreshing finishes; returns how long the header wants to stay, in milliseconds. */
    open fun a(side: io.dcloud.uniappxv.ui.refresh.a): Int = 0
}
