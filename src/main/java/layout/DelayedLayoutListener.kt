/*
 * Registered on the crop page's view tree, it waits until the image view has its measured size. It
 * then hands the crop corners to the paper rectangle, once.
 */
package layout

import android.view.ViewTreeObserver
import app.scanner.crop.ImageCropFragment

/**
 * Runs once the page's views are laid out (kind 12, the crop page): its corners are shown on the
 * photo for editing, at the photo view's size.
 */
class DelayedLayoutListener(private val fragment: ImageCropFragment, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A page replaced (a retake) before its first layout has no view left to show corners on.
        if (fragment.view == null) return
        val binding = fragment.binding
        // Removed before the corners are read, so it runs once even when there are none.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val corners = fragment.cropCorners ?: return
        binding.paperRectangle.setCorners(corners, binding.imageView.measuredWidth, binding.imageView.measuredHeight, false)
    }
}
