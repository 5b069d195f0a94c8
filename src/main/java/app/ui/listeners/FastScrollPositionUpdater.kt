/*
 * After a 200 ms pause, snaps both thumbs to positions scaled from view-model values and fades
 * them in over 100 ms. scrollPending stays true meanwhile, so the touch listener ignores drags.
 */
package app.ui.listeners

import com.elnetra.featuremain.customviews.CustomPdfFastScroll
import kotlinx.coroutines.delay

/**
 * Recomputes the fast-scroll thumb positions after a short delay and fades the thumbs in.
 */
class FastScrollPositionUpdater(
    private val scroll: CustomPdfFastScroll
) {
    suspend fun updatePosition() {
        // Touch handling is ignored while the thumbs are being repositioned
        scroll.scrollPending = true
        delay(200L)
        // The travel range is container height minus thumb height: a container of 1000 and a thumb
        // of 100 give 900, and maxZoom 3 over pageSpacing 10 places the thumb at 270, clamped to
        // 0..900.
        val maxHeight = scroll.binding.container.height - scroll.binding.verticalThumb.height
        scroll.binding.verticalThumb
            .animate()
            .y(
                (scroll.viewModel.maxZoom * maxHeight / scroll.viewModel.pageSpacing)
                    .coerceIn(0f, maxHeight.toFloat())
            )
            .setDuration(0)
            .start()
        scroll.binding.verticalThumb.animate().alpha(1f).setDuration(100).start()
        val maxWidth = scroll.binding.container.width - scroll.binding.horizontalThumb.width
        scroll.binding.horizontalThumb
            .animate()
            .x(
                (maxWidth * scroll.viewModel.velocity / scroll.viewModel.selectedOption)
                    .coerceIn(0f, maxWidth.toFloat())
            )
            .setDuration(0)
            .start()
        scroll.binding.horizontalThumb.animate().alpha(1f).setDuration(100).start()
        scroll.scrollPending = false
    }
}
