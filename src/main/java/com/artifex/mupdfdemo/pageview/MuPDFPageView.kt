/*
 * Adds text selection and ink drawing to PageView while mode is Selecting or Drawing; in any other
 * mode touches go to PageView. Touch points are turned into page points with mPageScale: selecting
 * stores a rectangle in mSelectBox, drawing appends strokes to mDrawing, and PageView's overlay
 * draws both. The first touch of an edit registers this view with the edit manager, and every
 * finished stroke is reported to it. Selections become clipboard text or markup annotations and
 * kept strokes become one ink annotation, written through the core before the page is rendered
 * again.
 */
package com.artifex.mupdfdemo.pageview

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.artifex.mupdfdemo.AcceptMode
import com.artifex.mupdfdemo.Mode
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.TextWord
import com.artifex.mupdfdemo.Type
import com.artifex.mupdfdemo.pageview.listener.FilePicker
import com.artifex.mupdfdemo.pageview.listener.TextProcessor
import com.artifex.mupdfdemo.utils.PdfEditManager
import kotlinx.coroutines.CoroutineScope

/**
 * A page that can also be edited: text is selected by dragging in Selecting mode and strokes are
 * drawn in Drawing mode; markups and strokes go into the document through the core.
 */
class MuPDFPageView(
    context: Context,
    private val filePickerSupport: FilePicker.FilePickerSupport,
    core: MuPDFCore,
    parentSize: Point,
    supervisorScope: CoroutineScope,
    private val isSupportAddSign: Boolean,
) : PageView(context, core, parentSize, supervisorScope) {

    /**
     * Set by the layout manager whenever it pushes state; onTouchEvent reads it on every event.
     */
    var mode: Mode = Mode.Viewing
    var acceptMode: AcceptMode? = null
    var pdfEditManager: PdfEditManager? = null

    private var isEditing = false
    private var selectStart: PointF? = null
    /**
     * The stroke being drawn, which is also the last entry of mDrawing until the finger lifts.
     */
    private var currentStroke: ArrayList<PointF>? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mode != Mode.Selecting && mode != Mode.Drawing) {
            return super.onTouchEvent(event)
        }
        // View pixels become page points by dividing by mPageScale, e.g. x 540 at a scale of 1.815
        // gives about 297.5; the overlay multiplies by the same scale when it draws.
        val point = PointF(event.x / mPageScale, event.y / mPageScale)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the scrolling list from taking over the gesture while selecting or
                // drawing; this is released again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Registers with the edit manager once per edit session; exitSelectingMode and
                // cancelDraw clear isEditing again.
                if (!isEditing) {
                    isEditing = true
                    pdfEditManager?.addCurrentEditPageView(this)
                }
                if (mode == Mode.Selecting) {
                    selectStart = point
                    mSelectBox = RectF(point.x, point.y, point.x, point.y)
                } else {
                    // The new stroke is the same list object held in mDrawing, so later moves
                    // extend what the overlay draws.
                    currentStroke = arrayListOf(point).also { mDrawing.add(it) }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (mode == Mode.Selecting) {
                    // With no recorded start, the current point is used, which gives an empty box.
                    val start = selectStart ?: point
                    mSelectBox = RectF(start.x, start.y, point.x, point.y)
                } else {
                    currentStroke?.add(point)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (mode == Mode.Drawing) {
                    // The manager gets a copy of the point list, and the stroke stays in mDrawing
                    // for drawing, undo or saving.
                    currentStroke?.let { pdfEditManager?.onDrawTouchUp(mPageNumber, ArrayList(it)) }
                    currentStroke = null
                }
            }
        }
        // Every handled event redraws the overlay and consumes the touch.
        mSearchView?.invalidate()
        return true
    }

    /**
     * Recomputed from the current box and the page text on every call.
     */
    fun hasSelection(): Boolean = selectedLines().isNotEmpty()

    fun deselectText() {
        mSelectBox = null
        selectStart = null
        mSearchView?.invalidate()
    }

    fun exitSelectingMode() {
        deselectText()
        isEditing = false
    }

    fun copySelection(): Boolean {
        val lines = selectedLines()
        if (lines.isEmpty()) return false
        // Words are joined by spaces and lines by line breaks, e.g. lines [Hello, world] and [Bye]
        // give Hello world, a line break, then Bye.
        val copied = lines.joinToString("\n") { line -> line.joinToString(" ") { it.w } }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("PDF", copied))
        deselectText()
        return true
    }

    fun markupSelection(type: Type): Boolean {
        val lines = selectedLines()
        if (lines.isEmpty()) return false
        val quadPoints = ArrayList<PointF>()
        for (line in lines) {
            // The words of each line are merged into one bounding rectangle, so each line gets a
            // single quad.
            val rect = RectF(line.first())
            line.forEach { rect.union(it) }
            // Corners go bottom-left, bottom-right, top-right, top-left, four points per selected
            // line.
            quadPoints.add(PointF(rect.left, rect.bottom))
            quadPoints.add(PointF(rect.right, rect.bottom))
            quadPoints.add(PointF(rect.right, rect.top))
            quadPoints.add(PointF(rect.left, rect.top))
        }
        mCore.addMarkupAnnotation(mPageNumber, quadPoints.toTypedArray(), type)
        deselectText()
        // Renders the page again so the new annotation shows in the page bitmap.
        update()
        return true
    }

    fun cancelDraw() {
        mDrawing.clear()
        currentStroke = null
        isEditing = false
        mSearchView?.invalidate()
    }

    fun saveDraw(): Boolean {
        if (mDrawing.isEmpty()) return false
        // All strokes on the page go into one ink annotation, each stroke as its own point array,
        // and are then cleared from the overlay.
        mCore.addInkAnnotation(mPageNumber, mDrawing.map { it.toTypedArray() }.toTypedArray())
        mDrawing.clear()
        update()
        return true
    }

    /**
     * Drops the newest stroke; with no strokes nothing happens.
     */
    fun undoDraw() {
        if (mDrawing.isNotEmpty()) {
            mDrawing.removeAt(mDrawing.size - 1)
            mSearchView?.invalidate()
        }
    }

    fun redoDraw(points: ArrayList<PointF>) {
        mDrawing.add(points)
        mSearchView?.invalidate()
    }

    /**
     * Collects the selected words line by line through the selector's callbacks; a line with no
     * selected words is skipped.
     */
    private fun selectedLines(): List<List<TextWord>> {
        val lines = ArrayList<List<TextWord>>()
        TextSelector(text, mSelectBox).select(object : TextProcessor {
            private var words = ArrayList<TextWord>()

            override fun onStartLine() {
                words = ArrayList()
            }

            override fun onWord(word: TextWord) {
                words.add(word)
            }

            override fun onEndLine() {
                if (words.isNotEmpty()) lines.add(words)
            }
        }, 1f, 1f)
        return lines
    }
}
