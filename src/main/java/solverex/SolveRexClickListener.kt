/*
 * Handles clicks on the scan edit screen, with kind choosing among rotate, the adjust-panel
 * toggles and the brightness and contrast tabs; every branch reads its state through the fragment
 * and writes to the shared binding.
 */
package solverex

import android.view.View
import androidx.lifecycle.viewModelScope
import databinding.ScanEditBinding
import events.AppTracker
import views.ViewUtils
import kotlinx.coroutines.launch

class SolveRexClickListener(
    val fragment: SolveRexFragment,
    val binding: ScanEditBinding,
    val kind: Int
) : View.OnClickListener {

    /**
     * Same as the primary constructor, with binding and fragment given in swapped order.
     */
    constructor(
        binding: ScanEditBinding,
        fragment: SolveRexFragment,
        kind: Int
    ) : this(fragment, binding, kind)

    override fun onClick(v: View) {
        val c = fragment
        val b = binding
        when (kind) {
            0 -> {
                with(c) {
                    AppTracker.logEvent(firebaseAnalytics, "scan_edit_rotate")
                    val f =
                        scannerViewModel.value
                    // The rotation targets whichever page the pager shows at click time, captured
                    // before the coroutine starts.
                    val position = b.viewPager.currentItem
                    f.viewModelScope.launch {
                        f.rotate(position)
                    }
                }
            }
            1 -> {
                with(c) {
                    ViewUtils.switchVisibility(b.optionAdjust)
                    // Toggling the panel from here discards unsaved tweaks: if either sample has
                    // left its default, both are reset and reapplied together through addFilters;
                    // when both are already at default, no filter work is done.
                    if (brightnessSample.currentValue() != brightnessSample.defaultValue() ||
                        contrastSample.currentValue() != contrastSample.defaultValue()
                    ) {
                        brightnessSample.updateValue(brightnessSample.defaultValue())
                        contrastSample.updateValue(contrastSample.defaultValue())
                        addFilters(
                            brightnessSample, contrastSample
                        )
                    }
                }
            }
            2 -> {
                with(c) {
                    AppTracker.logEvent(firebaseAnalytics, "scan_edit_adjust")
                    ViewUtils.switchVisibility(b.optionAdjust)
                }
            }
            3 -> {
                with(c) {
                    // Tab switch: the shared text and seek bar show the brightness value, and the
                    // two buttons' selected states are kept mutually exclusive.
                    b.adjustValueText.text = brightnessSample.currentValue().toString()
                    b.adjustSeekBar.progress = brightnessSample.currentValue()
                    b.brightnessButton.isSelected = true
                    b.contrastButton.isSelected = false
                }
            }
            else -> {
                with(c) {
                    // Mirror of kind 3 for contrast, using the same text and seek bar.
                    b.adjustValueText.text = contrastSample.currentValue().toString()
                    b.adjustSeekBar.progress = contrastSample.currentValue()
                    b.contrastButton.isSelected = true
                    b.brightnessButton.isSelected = false
                }
            }
        }
    }

}
