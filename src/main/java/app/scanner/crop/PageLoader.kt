/*
 * Shows the loading UI, then sends each image to cropBitmap. The bitmap is built by e from the
 * image's path and 1440, then scaled, and goes with its page's cropCorners and the image count.
 */
package app.scanner.crop

import oc.e
import app.ads.AdUi

internal suspend fun CropFragment.loadPages() {
    AdUi.showLoading(requireActivity())
    images.forEachIndexed { index, image ->
        val requireContext = requireContext()
        val scaledBitmap = scaleBitmapToFit(
            e(
                requireContext,
                image.path,
                1440
            )
        )
        getPageViewModel().cropBitmap(
            scaledBitmap,
            pagerAdapter?.findFragment(index)?.cropCorners
                ?: throw IllegalStateException(""),
            images.size
        )
    }
}
