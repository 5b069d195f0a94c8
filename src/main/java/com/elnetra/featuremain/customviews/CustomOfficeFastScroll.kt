/*
 * Keeps a 32 dp arrow at the bottom of a frame and turns touches on it into two callbacks.
 * Pressing the arrow calls arrowTouchDown, and releasing or cancelling the touch calls
 * arrowTouchUp. The callbacks stay null until they are set. setDarkMode picks the arrow's color.
 */
package com.elnetra.featuremain.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * The Office reader's scroll control beside the document: while its arrow is held the document
 * scrolls on (arrowTouchDown, then arrowTouchUp on release). It has no page thumb, so the reader's
 * page callback and scope have nothing to serve.
 */
class CustomOfficeFastScroll(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val arrow = View(context)
    private var arrowTouchDown: (() -> Unit)? = null
    private var arrowTouchUp: (() -> Unit)? = null

    init {
        // The size is in pixels: 32 dp at a density of 2.0 is 64 px, at 1.5 it is 48 px.
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(arrow, LayoutParams(size, size, Gravity.BOTTOM))
        // The arrow starts with the light theme color, dark gray.
        setDarkMode(false)
        // Returning true keeps the gesture on the arrow, so it receives the ACTION_UP or
        // ACTION_CANCEL that matches each ACTION_DOWN.
        @SuppressLint("ClickableViewAccessibility")
        arrow.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> arrowTouchDown?.invoke()
                // A cancel, for example when a parent takes over the gesture, ends the hold just
                // like lifting the finger.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> arrowTouchUp?.invoke()
            }
            true
        }
    }

    fun setDarkMode(isDarkMode: Boolean) {
        // Light gray on a dark background, dark gray on a light one.
        arrow.setBackgroundColor(if (isDarkMode) Color.LTGRAY else Color.DKGRAY)
    }

    fun setLifecycleScope(scope: LifecycleCoroutineScope) {
    }

    fun setScrollerCallback(callback: (Int?) -> Unit) {
    }

    fun setArrowTouchDown(callback: () -> Unit) {
        arrowTouchDown = callback
    }

    fun setArrowTouchUp(callback: () -> Unit) {
        arrowTouchUp = callback
    }
}
