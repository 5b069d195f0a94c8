// Stand-in for androidx.window (androidx.window:window): a window's layout, here never with display features.
package androidx.window.layout

/** The display features (folds, hinges) that cross a window; empty on a flat screen. */
class WindowLayoutInfo(val displayFeatures: List<DisplayFeature>) {
    /**
     * Compared by identity, unlike the library's.
     */
    override fun toString(): String = "WindowLayoutInfo{ DisplayFeatures[${displayFeatures.joinToString()}] }"
}
