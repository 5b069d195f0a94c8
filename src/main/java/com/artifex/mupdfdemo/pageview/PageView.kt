/*
 * Shows one page as a ViewGroup with three layers: an image of the whole rendered page, an
 * optional patch image placed at mPatchArea, and an overlay view that draws search boxes, the
 * selection and ink strokes. setPage fixes the page and its pixel size, then update renders in a
 * child coroutine scope, producing the bitmap, text and scale off the main thread and swapping
 * them in together before recycling the old bitmap. Overlay drawing turns page points into pixels
 * with mPageScale, which is set only when a render finishes. releaseResources cancels the scope
 * and recycles the bitmaps; after that a call to update starts no render.
 */
package com.artifex.mupdfdemo.pageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.TextWord
import com.artifex.mupdfdemo.task.SearchTaskResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * One document page: the rendered page bitmap, an optional high-quality patch, and an overlay with
 * search hits, the text selection and ink strokes.
 */
open class PageView(
    context: Context,
    protected val mCore: MuPDFCore,
    private val mParentSize: Point,
    supervisorScope: CoroutineScope,
) : ViewGroup(context) {

    /**
     * A child SupervisorJob of the given scope's job: cancelling the parent cancels these renders,
     * a failing render does not cancel the parent or its siblings, and releaseResources can cancel
     * this scope alone.
     */
    val mScope: CoroutineScope =
        CoroutineScope(supervisorScope.coroutineContext + SupervisorJob(supervisorScope.coroutineContext[Job]))

    var mPageNumber = 0
    /**
     * Pixel size of the page; until setPage runs it is the parent size.
     */
    var mSize = Point(mParentSize)
    var isDarkMode = false
    var flagHQ = false

    /**
     * FIT_XY stretches the bitmap over the view; after a render the view's size and the bitmap's
     * size are both mSize.
     */
    val mEntire: ImageView = OpaqueImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    var mEntireBm: Bitmap? = null
    var mPatch: ImageView? = null
    var mPatchBm: Bitmap? = null
    var mPatchViewSize: Point? = null
    var mPatchArea: Rect? = null
    var mSearchView: View? = null

    var text: Array<Array<TextWord>> = emptyArray()

    /** View pixels per page point. */
    var mPageScale = 1f

    /**
     * Selection rectangle in page points; null means no selection.
     */
    protected var mSelectBox: RectF? = null
    /**
     * Ink strokes in page points, one point list per stroke.
     */
    protected val mDrawing = ArrayList<ArrayList<PointF>>()

    /**
     * update cancels this before starting a new render.
     */
    private var renderJob: Job? = null
    private val searchPaint = Paint().apply { color = SEARCH_COLOR }
    private val currentSearchPaint = Paint().apply { color = CURRENT_SEARCH_COLOR }
    private val inkPaint = Paint().apply {
        color = INK_COLOR
        style = Paint.Style.STROKE
        strokeWidth = INK_WIDTH
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        isAntiAlias = true
    }

    init {
        addView(mEntire)
        // Added after the page image, so the overlay is drawn on top of it.
        mSearchView = OverlayView(context).also { addView(it) }
    }

    /**
     * Shows the given page fitted into the parent size; size is the page's size in any unit that
     * keeps its aspect ratio.
     */
    open fun setPage(page: Int, size: PointF) {
        mPageNumber = page
        // Fits the page inside the parent while keeping its aspect ratio, e.g. a 595 by 842 page
        // in a 1080 by 1000 parent: min(1.815, 1.188) is 1.188, giving about 706 by 1000; max
        // keeps each side at 1 or more.
        val scale = min(mParentSize.x / size.x, mParentSize.y / size.y)
        mSize = Point(max(1, (size.x * scale).toInt()), max(1, (size.y * scale).toInt()))
        requestLayout()
        update()
    }

    /**
     * Renders the whole page again, e.g. after an annotation was added.
     */
    fun update() {
        // Page, size and dark flag are captured before launching, so a render uses the values from
        // when it was requested.
        val page = mPageNumber
        val width = mSize.x
        val height = mSize.y
        val dark = isDarkMode
        // Cancels the previous render first, so at most one render job is active for this view.
        renderJob?.cancel()
        renderJob = mScope.launch {
            var pageText: Array<Array<TextWord>> = emptyArray()
            var pageScale = 1f
            val bitmap = withContext(Dispatchers.IO) {
                val pageSize = mCore.getPageSize(page)
                // Page points to pixels from the width alone, e.g. 1080 pixels over a 595 point
                // page gives about 1.815; because setPage keeps the aspect ratio, the height gives
                // about the same scale.
                pageScale = width / pageSize.x
                pageText = mCore.textLines(page)
                val rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                mCore.drawPage(rendered, page, width, height, 0, 0, width, height, null)
                // In dark mode the plain render is replaced by an inverted copy and recycled at
                // once.
                if (dark) invert(rendered).also { rendered.recycle() } else rendered
            }
            // Back on the scope's own dispatcher, text, scale and bitmap are swapped in together
            // so the overlay never mixes the values of two renders.
            text = pageText
            mPageScale = pageScale
            val old = mEntireBm
            mEntireBm = bitmap
            mEntire.setImageBitmap(bitmap)
            // The old bitmap is recycled only after the image view has been given the new one.
            old?.let { recycleBitmap(it) }
            mSearchView?.invalidate()
        }
    }

    fun updateDarkMode(darkMode: Boolean) {
        // Renders again only when the flag actually changes.
        if (isDarkMode != darkMode) {
            isDarkMode = darkMode
            update()
        }
    }

    fun invert(bitmap: Bitmap): Bitmap {
        val inverted = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            // Each color channel becomes 255 minus its value and alpha is kept, e.g. white turns
            // black and a gray of 200 turns 55.
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        -1f, 0f, 0f, 0f, 255f,
                        0f, -1f, 0f, 0f, 255f,
                        0f, 0f, -1f, 0f, 255f,
                        0f, 0f, 0f, 1f, 0f,
                    )
                )
            )
        }
        Canvas(inverted).drawBitmap(bitmap, 0f, 0f, paint)
        return inverted
    }

    fun recycleBitmap(bitmap: Bitmap) {
        // Skips bitmaps that are already recycled, so a second call on the same bitmap does
        // nothing.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * Draws the page bitmap into a patch of a page shown at patchViewSize, patchArea being the
     * patch's place on it.
     */
    fun drawBitmaps(canvas: Canvas, patchViewSize: Point?, patchArea: Rect?) {
        val bitmap = mEntireBm ?: return
        if (bitmap.isRecycled || patchViewSize == null || patchArea == null) return
        // The whole-page bitmap is stretched to patchViewSize and shifted by the patch's origin,
        // so only the patch's part lands on the canvas; e.g. a size of 2000 by 2800 with the area
        // at left 500, top 700 gives a destination of (-500, -700, 1500, 2100).
        val destination = Rect(-patchArea.left, -patchArea.top, patchViewSize.x - patchArea.left, patchViewSize.y - patchArea.top)
        canvas.drawBitmap(bitmap, null, destination, null)
    }

    fun getSearchPaint(): Paint = searchPaint

    /**
     * Left of this page within the list that holds it.
     */
    fun getItemLeftOffset(): Int = offsetWithinList { it.left }

    /**
     * Top of this page within the list that holds it.
     */
    fun getItemTopOffset(): Int = offsetWithinList { it.top }

    /** Sums [edge] of this view and of each parent below the list that holds it. */
    private inline fun offsetWithinList(edge: (View) -> Int): Int {
        // Climbs parents until it reaches the RecyclerView or a parent that is not a View; the
        // RecyclerView's own edge is not added, e.g. a page at left 0 in a row at left 1080 gives
        // 1080.
        var offset = 0
        var view: View = this
        while (view.parent is View && view !is RecyclerView) {
            offset += edge(view)
            view = view.parent as View
        }
        return offset
    }

    fun releaseResources() {
        // Cancelling the scope as well means no later update can render into this view.
        renderJob?.cancel()
        mScope.cancel()
        // The image views drop their bitmaps before those bitmaps are recycled, so nothing is left
        // drawing a recycled bitmap.
        mEntire.setImageBitmap(null)
        mPatch?.setImageBitmap(null)
        mEntireBm?.let { recycleBitmap(it) }
        mEntireBm = null
        mPatchBm?.let { recycleBitmap(it) }
        mPatchBm = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always takes mSize whatever the parent's specs are, and gives the page image and the
        // overlay exactly that size; the patch gets its area's size only when an area is set.
        setMeasuredDimension(mSize.x, mSize.y)
        val width = MeasureSpec.makeMeasureSpec(mSize.x, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(mSize.y, MeasureSpec.EXACTLY)
        mEntire.measure(width, height)
        mSearchView?.measure(width, height)
        mPatch?.let { patch ->
            val area = mPatchArea
            if (area != null) {
                patch.measure(
                    MeasureSpec.makeMeasureSpec(area.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(area.height(), MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        mEntire.layout(0, 0, width, height)
        mSearchView?.layout(0, 0, width, height)
        // The patch is laid out only when both an area and a patch view exist.
        mPatchArea?.let { area -> mPatch?.layout(area.left, area.top, area.right, area.bottom) }
    }

    protected open fun drawOverlay(canvas: Canvas) {
        val scale = mPageScale
        // Search boxes come from the shared search result, looked up by this page's number; the
        // match selected on this page gets the stronger paint.
        val result = SearchTaskResult.get()
        result?.searchBoxes?.get(mPageNumber)?.forEachIndexed { index, box ->
            val current = result.keyPositionSelect == mPageNumber && result.childPositionSelect == index
            canvas.drawRect(
                box.left * scale, box.top * scale, box.right * scale, box.bottom * scale,
                if (current) currentSearchPaint else searchPaint
            )
        }
        mSelectBox?.let { box ->
            TextSelector(text, box).select(HighlightTextProcessor(canvas, scale, this), 1f, 1f)
        }
        // Each stroke is drawn as segments between consecutive points.
        for (stroke in mDrawing) {
            for (i in 1 until stroke.size) {
                canvas.drawLine(
                    stroke[i - 1].x * scale, stroke[i - 1].y * scale,
                    stroke[i].x * scale, stroke[i].y * scale,
                    inkPaint
                )
            }
            // A one-point stroke, e.g. a tap, has no segment, so it is drawn as a dot.
            if (stroke.size == 1) {
                canvas.drawPoint(stroke[0].x * scale, stroke[0].y * scale, inkPaint)
            }
        }
    }

    private inner class OverlayView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            drawOverlay(canvas)
        }
    }

    companion object {
        /**
         * Colors are ARGB; both search colors have partial alpha so the page text stays visible
         * beneath them.
         */
        const val SEARCH_COLOR = 0x40FFD600
        const val CURRENT_SEARCH_COLOR = 0x80FF8A00.toInt()
        const val INK_COLOR = 0xFFFF0000.toInt()
        const val INK_WIDTH = 4f
    }
}
