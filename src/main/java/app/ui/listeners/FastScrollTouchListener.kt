/*
 * One listener per axis drags a fast-scroll thumb. DOWN stores the gap between the thumb's edge
 * and the finger's raw screen coordinate. MOVE adds that gap back to the new coordinate, clamps it
 * to the container, moves the thumb instantly and asks the scroll view for the page under it.
 * Every event returns true, so the stream is consumed and later MOVE and UP events keep arriving.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import com.elnetra.featuremain.customviews.CustomPdfFastScroll

/**
 * Touch listener for the fast-scroll thumbs. Stores the drag offset on the ViewModel
 * on DOWN and applies it on MOVE.
 */
class FastScrollTouchListener(
    private val scroll: CustomPdfFastScroll,
    private val pageChanged: (Int) -> Unit,
    private val axis: Int // 0 = vertical, anything else = horizontal
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (axis) {
            0 -> {
                // While FastScrollPositionUpdater is repositioning the thumbs, events are consumed
                // but ignored.
                if (scroll.scrollPending) return true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scroll.onDragStart?.invoke()
                        scroll.viewModel.additionalVal = view.y - event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val additional = scroll.viewModel.additionalVal
                        // Example: thumb y 300 and DOWN at rawY 800 store -500; a MOVE to rawY 900
                        // then gives 400, and results are clamped to 0..container height minus
                        // thumb height.
                        val moveY = (event.rawY + additional).coerceIn(
                            0f,
                            scroll.binding.container.height - scroll.binding.verticalThumb.height.toFloat()
                        )
                        view.animate().y(moveY).setDuration(0).start()
                        scroll.scrollToThumbPage(pageChanged)
                    }
                    MotionEvent.ACTION_UP -> {
                        scroll.scrollToThumbPage(pageChanged)
                    }
                }
                return true
            }
            else -> {
                if (scroll.scrollPending) return true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scroll.onDragStart?.invoke()
                        // The horizontal drag keeps its x offset in offsetY, separate from the
                        // vertical additionalVal.
                        scroll.viewModel.offsetY = view.x - event.rawX
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val additional = scroll.viewModel.offsetY
                        val moveX = (event.rawX + additional).coerceIn(
                            0f,
                            scroll.binding.container.width - scroll.binding.horizontalThumb.width.toFloat()
                        )
                        view.animate().x(moveX).setDuration(0).start()
                        scroll.scrollToThumbPage(pageChanged)
                    }
                    MotionEvent.ACTION_UP -> {
                        scroll.scrollToThumbPage(pageChanged)
                    }
                }
                return true
            }
        }
    }
}
