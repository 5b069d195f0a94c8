package com.elnetra.featuremain.ui.pdfview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Fast-scroll bar of the reader: a thumb placed along the bar at the current page, vertical or
 * horizontal as the reader scrolls. It works once [pageCount] is known; a drag along the bar hands
 * the page under the finger to [onPageSelected].
 */
class PageFastScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var pageCount = 0
    var onPageSelected: ((Int) -> Unit)? = null

    private var isHorizontal = false
    private var currentPage = 0
    private val thumbSize = (24 * resources.displayMetrics.density).toInt()
    private val thumb = View(context).apply { setBackgroundColor(Color.GRAY) }

    init {
        addView(thumb, LayoutParams(thumbSize, thumbSize, Gravity.TOP or Gravity.START))
    }

    fun isInitialized(): Boolean = pageCount > 0

    fun changeOrientation(isHorizontal: Boolean) {
        this.isHorizontal = isHorizontal
        refreshLayout()
    }

    fun moveThumbTo(pageIndex: Int) {
        currentPage = pageIndex
        placeThumb()
    }

    fun refreshLayout() {
        post { placeThumb() }
    }

    fun reset() {
        currentPage = 0
        placeThumb()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isInitialized()) return false
        // The bar's length stands for the pages: its start is the first page and its end the last.
        val fraction = if (isHorizontal) event.x / width else event.y / height
        val page = (fraction.coerceIn(0f, 1f) * (pageCount - 1) + 0.5f).toInt()
        if (page != currentPage) {
            moveThumbTo(page)
            onPageSelected?.invoke(page)
        }
        return true
    }

    private fun placeThumb() {
        val fraction = if (pageCount > 1) currentPage.coerceIn(0, pageCount - 1) / (pageCount - 1f) else 0f
        if (isHorizontal) {
            thumb.translationY = 0f
            thumb.translationX = fraction * (width - thumbSize).coerceAtLeast(0)
        } else {
            thumb.translationX = 0f
            thumb.translationY = fraction * (height - thumbSize).coerceAtLeast(0)
        }
    }
}
