/*
 * Builds a new shake animation on each call, so each field gets its own instance.
 */
package app.filemanager.ui

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** Shakes a field 20 px sideways, 50 ms per pass, 3 repeats in reverse, to signal a wrong entry. */
fun createShake(): TranslateAnimation =
    TranslateAnimation(0f, 20f, 0f, 0f).apply {
        duration = 50
        // Three repeats after the first pass make four passes of 50 ms, about 200 ms in all.
        repeatCount = 3
        repeatMode = Animation.REVERSE
    }
