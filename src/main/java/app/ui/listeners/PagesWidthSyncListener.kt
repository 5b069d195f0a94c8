package app.ui.listeners

import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import com.elnetra.featuremain.customviews.CustomPagesMode

/**
 * Synchronizes the widths of the two page text views after the first layout pass,
 * so they match the wider of the two labels.
 */
class PagesWidthSyncListener(
    private val pagesMode: CustomPagesMode
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val binding = pagesMode.binding
        // The listener is removed first because the width change below triggers another layout
        // pass, which would otherwise run this listener again.
        binding.tvPage1Title.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width1 = binding.tvPage1Title.measuredWidth
        val width2 = binding.tvPage2Title.measuredWidth
        val param1 = binding.tvPage1Title.layoutParams as LinearLayoutCompat.LayoutParams
        val param2 = binding.tvPage2Title.layoutParams as LinearLayoutCompat.LayoutParams
        // Only the narrower view is widened. For example, widths of 80 and 120 px both become 120.
        // Equal widths are left unchanged.
        when {
            width1 > width2 -> {
                param2.width = width1
                binding.tvPage2Title.layoutParams = param2
            }
            width2 > width1 -> {
                param1.width = width2
                binding.tvPage1Title.layoutParams = param1
            }
        }
    }
}
