package app.scanner.crop

import app.analytics.AnalyticsLogger
import oc.e

/**
 * Throws if a page fragment has not been created yet or has no crop corners, so every page must
 * have been bound first.
 */
internal suspend fun CropFragment.loadPages() {
    AnalyticsLogger.prepareActivity(requireActivity(), 7)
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
