package com.elnetra.featuremain.ui.pdfview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * Fast-scroll bar of the reader: a thumb placed along the bar at the current page, vertical or
 * horizontal as the reader scrolls. It works once [pageCount] is known.
 */
class PageFastScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var pageCount = 0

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
