/*
 * Drives a fast-scroll thumb for a document reader, using a vertical or a horizontal thumb
 * depending on viewModel.isHorizontal. setupFastScroller must run first, because it supplies the
 * scope, view model, recycler view and adapter that every other method reads through lateinit
 * fields. As the reader scrolls, updateThumbPosition maps the current offset onto the thumb track
 * and reports the page reached. Dragging a thumb goes through a debounced ThumbScrollHandler, and
 * scrollToThumbPage turns the thumb's share of its track back into a page index. The scroll offset
 * lives in the view model, as offsetX horizontally and zoomScale vertically, and setPageOffset and
 * adjustOffsetOnZoom rewrite it from cumulative scaled page sizes.
 */
package com.elnetra.featuremain.customviews

import callbacks.PageSyncBlock
import callbacks.ThumbTouchListener
import databinding.CustomPdfFastScrollBinding
import app.pdfview.actions.PdfViewModel
import com.artifex.mupdfdemo.layouts.DocumentReaderAdapter
import com.artifex.mupdfdemo.layouts.DocumentsReaderLayoutManager
import com.artifex.mupdfdemo.layouts.DocumentsReaderRecyclerView
import com.artifex.mupdfdemo.utils.debounce
import concurrency.CoroutineLauncher
import concurrency.TaskScope
import functional.OneArgFunction
import functional.ZeroArgFunction
import handlers.ThumbScrollHandler
import util.MathUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.max
import kotlin.math.min

class CustomPdfFastScroll(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {
    private val binding: CustomPdfFastScrollBinding
    private lateinit var lifecycleScope: TaskScope
    private lateinit var viewModel: PdfViewModel
    private lateinit var rvPage: DocumentsReaderRecyclerView
    private lateinit var pdfAdapter: DocumentReaderAdapter
    private var scrollPending = false
    /**
     * Called with a page index from updateThumbPosition and scrollToThumbPage.
     */
    var onShowPageIndex: OneArgFunction? = null
    var onHideToolbarAndPreviewIfNeed: ZeroArgFunction? = null

    init {
        binding = CustomPdfFastScrollBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * In single-page mode a page is never narrower than the reader: a 600-pixel page in a
     * 1080-pixel reader counts as 1080.
     */
    fun getPageWidth(pageIndex: Int) = pdfAdapter.getViewItemSize(pageIndex).width.let {
        if (viewModel.isSinglePage) max(it, rvPage.width)
        else it
    }

    /**
     * Returns the total scaled height of all pages minus the visible height. For example, three
     * 1000-high pages at scale 1.5 in a 2000-high reader give 4500 − 2000 = 2500.
     */
    private fun getMaxPdfTopOffSet(): Float {
        val scale = (rvPage.layoutManager as DocumentsReaderLayoutManager).scale
        var offset = 0f
        for (i in 0..<pdfAdapter.itemCount) {
            val size = pdfAdapter.getViewItemSize(i)
            offset += size.height * scale
        }
        return offset - rvPage.height
    }

    /**
     * Returns the first visible position when single-page mode is on or exactly one item is
     * visible. Returns -1 when either end is unknown, when several pages show in continuous mode,
     * or when the layout manager is not a LinearLayoutManager.
     */
    private fun getSinglePagePos(): Int {
        val layoutManager = rvPage.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first != -1 && last != -1 && (viewModel.isSinglePage || first == last)) return first
        }
        return -1
    }

    /**
     * The horizontal counterpart of getMaxPdfTopOffSet; it sums widths from getPageWidth, so in
     * single-page mode each page counts at least the reader width.
     */
    private fun getMaxPdfLeftOffSet(): Float {
        val scale = (rvPage.layoutManager as DocumentsReaderLayoutManager).scale
        var offset = 0f
        for (i in 0..<pdfAdapter.itemCount) {
            offset += (getPageWidth(i) * scale)
        }
        return offset - rvPage.width
    }

    private fun getPageIndexFromThumbProgress(): Int {
        val progress = getThumbProgress()
        val total = viewModel.searchPageIndex
        // Thumb progress runs from 0 to 100, and searchPageIndex is used as the page count. For
        // example, 50 with 10 pages gives page 5, and 100 gives 10, which is capped to 9.
        return min((progress / 100 * total).toInt(), total - 1)
    }

    /**
     * Sets the offset to the scaled sum of the sizes of all pages before pos, which places pos at
     * the start of the view. For example, pos 2 with heights 1000 and 1200 at scale 1 gives 2200.
     * Horizontal mode writes offsetX, vertical mode writes zoomScale, and pos 0 resets the offset
     * to 0.
     */
    fun setPageOffset(pos: Int) {
        val scale = (rvPage.layoutManager as DocumentsReaderLayoutManager).scale
        if (viewModel.isHorizontal) {
            viewModel.offsetX = 0f
            if (pos != 0) {
                for (i in 0..<pos) {
                    viewModel.offsetX += getPageWidth(i) * scale
                }
            }
        } else {
            viewModel.zoomScale = 0f
            if (pos != 0) {
                for (i in 0..<pos) {
                    viewModel.zoomScale += pdfAdapter.getViewItemSize(i).height * scale
                }
            }
        }
    }

    /**
     * Gives the thumb's translation as a percentage of its free track, which is the layout size
     * minus the thumb size.
     */
    private fun getThumbProgress() = if (viewModel.isHorizontal) {
        val total = binding.layout.width - binding.thumbHorizontal.width
        binding.thumbHorizontal.translationX / total * 100f
    } else {
        val total = binding.layout.height - binding.thumbVertical.height
        binding.thumbVertical.translationY / total * 100f
    }

    fun setupFastScroller(
        coroutineScope: TaskScope,
        pdfViewerViewModel: PdfViewModel,
        readerView: DocumentsReaderRecyclerView,
        documentReaderAdapter: DocumentReaderAdapter,
    ) {
        this.lifecycleScope = coroutineScope
        this.viewModel = pdfViewerViewModel
        this.rvPage = readerView
        this.pdfAdapter = documentReaderAdapter

        // handle thumb drag
        val callback = debounce(coroutineScope = coroutineScope, destinationFunction = ThumbScrollHandler(this, 2))
        binding.thumbVertical.setOnTouchListener(ThumbTouchListener(this, callback, 0))
        binding.thumbHorizontal.setOnTouchListener(ThumbTouchListener(this, callback, 1))
    }

    fun adjustOffsetOnZoom(
        oldZoomScale: Float,
        zoomScale: Float,
        pageIndex: Int,
    ) {
        // Keeps the point inside pageIndex steady: the part of the offset past that page's old
        // start is multiplied by the zoom ratio and added to the page's new start. For example,
        // zooming from 1 to 2 with two 1000-high pages before pageIndex and an offset of 2300
        // gives (2300 − 2000) × 2 + 4000 = 4600. The result is never below 0.
        val scaleFactor = zoomScale / oldZoomScale
        if (viewModel.isHorizontal) {
            var oldTotalWidth = 0f
            var newTotalWidth = 0f
            for (idx in 0..<pageIndex) {
                val w = getPageWidth(idx)
                oldTotalWidth += (w * oldZoomScale)
                newTotalWidth += (w * zoomScale)
            }
            viewModel.offsetX = max((viewModel.offsetX - oldTotalWidth) * scaleFactor + newTotalWidth, 0f)
            // Zooming back to 1 or less in horizontal single-page mode sets the current page to
            // the first visible page and moves the offset to that page's start.
            if (zoomScale <= 1f && viewModel.isSinglePage) {
                viewModel.getCurrentPdf().pageIndex = getSinglePagePos()
                setPageOffset(viewModel.getCurrentPdf().pageIndex)
            }
        } else {
            var oldTotalHeight = 0f
            var newTotalHeight = 0f
            for (idx in 0..<pageIndex) {
                val size = pdfAdapter.getViewItemSize(idx)
                oldTotalHeight += size.height * oldZoomScale
                newTotalHeight += size.height * zoomScale
            }
            viewModel.zoomScale = max((viewModel.zoomScale - oldTotalHeight) * scaleFactor + newTotalHeight, 0f)
        }
    }

    fun updateThumbPosition(dx: Int, dy: Int) {
        val isHorizontal = viewModel.isHorizontal
        val delta = if (isHorizontal) dx else dy
        val maxOffSet = if (isHorizontal) getMaxPdfLeftOffSet() else getMaxPdfTopOffSet()
        val layoutSize = if (isHorizontal) binding.layout.width else binding.layout.height
        val thumbSize = if (isHorizontal) binding.thumbHorizontal.width else binding.thumbVertical.height
        val maxThumbTrack = layoutSize - thumbSize
        // Ratio from document offset to thumb track. For example, a 500-pixel track over a 2500
        // maximum offset gives 0.2, so an offset of 1000 puts the thumb at 200.
        val scaleFactor = maxThumbTrack / maxOffSet
        val rawOffset = if (isHorizontal) viewModel.offsetX else viewModel.zoomScale
        val newOffset = MathUtils.clamp((rawOffset * scaleFactor).toInt(), maxThumbTrack)
        if (isHorizontal) {
            binding.thumbHorizontal.x = newOffset.toFloat()
            // Pulls an overshooting offset back to the maximum, so the progress computed below
            // stays at or under 1.
            if (viewModel.offsetX > maxOffSet) viewModel.offsetX = maxOffSet
        } else {
            binding.thumbVertical.y = newOffset.toFloat()
            if (viewModel.zoomScale > maxOffSet) viewModel.zoomScale = maxOffSet
        }
        val progress = (if (isHorizontal) viewModel.offsetX else viewModel.zoomScale) / maxOffSet
        val pageCount = viewModel.searchPageIndex
        // The page is estimated from the offset fraction and capped at the last page. It is then
        // replaced by the single visible page when getSinglePagePos finds one within the page
        // count.
        var pageIndex = min((progress * pageCount).toInt(), pageCount - 1)
        val singlePagePos = getSinglePagePos()
        if (singlePagePos >= 0 && singlePagePos < viewModel.searchPageIndex) pageIndex = singlePagePos
        // report the page only when it moved in the scroll direction
        if (delta > 0 && pageIndex > viewModel.getCurrentPdf().pageIndex || delta < 0 && pageIndex < viewModel.getCurrentPdf().pageIndex) {
            onShowPageIndex?.invoke(pageIndex)
        }
    }

    fun startPageSync() {
        // Runs PageSyncBlock for this view in lifecycleScope, which setupFastScroller must already
        // have set.
        CoroutineLauncher.launch(lifecycleScope, null, PageSyncBlock(this, null), 3)
    }

    fun scrollToThumbPage(popupBlocked: OneArgFunction) {
        // Stops any ongoing fling first, so the reader's own scrolling does not keep moving away
        // from the page chosen from the thumb.
        rvPage.stopScroll()
        val index = getPageIndexFromThumbProgress()
        // Nothing is reported while the thumb still maps to the current page; otherwise
        // popupBlocked runs before onShowPageIndex.
        if (index != viewModel.getCurrentPdf().pageIndex) {
            popupBlocked.invoke(index)
            onShowPageIndex?.invoke(index)
        }
    }

    /**
     * Hides both thumbs at once, then stores each thumb's current position and free track length
     * in the view model fields maxZoom, pageSpacing, velocity and selectedOption.
     */
    fun initThumbPositions() {
        binding.thumbVertical.animate().alpha(0f).setDuration(0L).start()
        viewModel.maxZoom = binding.thumbVertical.y
        viewModel.pageSpacing = binding.layout.height - binding.thumbVertical.height
        binding.thumbHorizontal.animate().alpha(0f).setDuration(0L).start()
        viewModel.velocity = binding.thumbHorizontal.x
        viewModel.selectedOption = binding.layout.width - binding.thumbHorizontal.width
    }

    fun setDarkMode(isDarkMode: Boolean) {
        // The selected state of both thumbs carries the dark-mode flag.
        binding.thumbVertical.isSelected = isDarkMode
        binding.thumbHorizontal.isSelected = isDarkMode
    }
}
