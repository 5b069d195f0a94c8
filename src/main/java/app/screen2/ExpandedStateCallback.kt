/*
 * Bottom sheet callback that forces the sheet back to expanded whenever it enters any other state,
 * such as dragging, collapsed or hidden; slide progress is ignored.
 */
package app.screen2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandedStateCallback(val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
