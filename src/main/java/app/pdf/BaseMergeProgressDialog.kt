/*
 * Shows a non-cancelable progress dialog whose title and bar value come from the subclass, which
 * supplies a title string resource and a StateFlow of progress. Once the view is ready, onReady
 * sets the title and pushes each progress value into the bar. applyDialogWidth sizes the window
 * from the shorter screen side, so the width stays the same when the device rotates.
 */
package app.pdf

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import app.lifecycle.collectWithLifecycle
import app.screen2.BaseSizedDialogFragment
import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.LayoutIds
import com.elnetra.featuremain.databinding.DialogMergeProgressBinding
import kotlinx.coroutines.flow.StateFlow
import lifecycle.FragmentBindingDelegate

abstract class BaseMergeProgressDialog : BaseSizedDialogFragment(LayoutIds.dialog_merge_progress) {

    val binding: DialogMergeProgressBinding by FragmentBindingDelegate { fragment ->
        DialogMergeProgressBinding.bind(fragment.requireView())
    }

    abstract val progressFlow: StateFlow<Int>

    @get:StringRes
    abstract val titleResId: Int

    override fun onReady() {
        // Back presses and outside touches cannot dismiss the dialog, so the owner must close it
        // when the work ends.
        isCancelable = false
        with(binding) {
            tvLabelProcessing.text = getString(titleResId)
            // The RESUMED state is passed with the flow, so bar updates are tied to the dialog
            // being resumed. The bar shows the flow's current value rather than building up a
            // total.
            collectWithLifecycle(progressFlow, Lifecycle.State.RESUMED) { newProgress ->
                if (newProgress == 100) {
                    progressMerging.progress = 100
                } else {
                    progressMerging.progress = newProgress
                }
            }
        }
    }

    override fun applyDialogWidth() {
        // The shorter side is used, so a 1080x2400 screen gives 1080 in either orientation.
        val screenWidth = minOf(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )
        // The width is that shorter side minus the DimenRes._20dp offset in pixels. The height
        // wraps the content.
        val mWidth = screenWidth - requireContext().resources.getDimensionPixelOffset(DimenRes._20dp)
        requireDialog().window?.run {
            setBackgroundDrawable(ColorDrawable(0))
            setBackgroundDrawableResource(DrawableIds.bg_dialog_raidus12)
            setLayout(
                mWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
