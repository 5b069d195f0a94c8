// Stand-in for androidx.window (androidx.window:window).
package androidx.window.layout

import android.graphics.Rect

/** A physical feature of the display, such as a fold or a hinge. */
interface DisplayFeature {
    val bounds: Rect
}
