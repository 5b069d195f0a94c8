/*
 * Pads a split screen for the system bars: the header gets the top inset, and the root gets the
 * left, right and bottom insets.
 */
package split.page

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePaddingRelative

/** The split screens' insets: the header clears the top bar, the content the side and bottom ones. */
fun padSplitScreen(header: View, root: View, bars: Insets) {
    header.updatePaddingRelative(top = bars.top)
    root.updatePaddingRelative(
        start = bars.left,
        end = bars.right,
        bottom = bars.bottom
    )
}
