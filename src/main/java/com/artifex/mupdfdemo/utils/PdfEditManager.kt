/*
 * Keeps the drawing and popup state shared by the page views open for editing. Finished strokes
 * are stacked with their page number. Undo and redo move entries between two stacks and tell the
 * view with the matching page number to erase or redraw the stroke. Every stack change reports
 * both stack sizes to onDrawChangeListener, and clearCurrentEditPageViews resets everything.
 */
package com.artifex.mupdfdemo.utils

import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.R
import com.artifex.mupdfdemo.pageview.MuPDFPageView
import com.artifex.mupdfdemo.pageview.PageView

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import java.util.Stack

import javax.inject.Inject

class PdfEditManager @Inject constructor() {

    /**
     * Each entry pairs a page number with the points of one finished stroke, and the top entry is
     * the stroke undo removes next.
     */
    private val drawnPaths = Stack<Pair<Int, ArrayList<PointF>>>()
    /**
     * Reset to false on the main thread once saveAllChanges succeeds.
     */
    var hasChangesToSave: Boolean = false

    private val redoPaths = Stack<Pair<Int, ArrayList<PointF>>>()
    private var currentEditPageViews = mutableListOf<MuPDFPageView>()
    /**
     * Called with the undo and redo stack sizes after each stack change.
     */
    var onDrawChangeListener: ((undoLength: Int, redoLength: Int) -> Unit)? = null
    private var actionPopupWindow: PopupWindow? = null

    /**
     * Ends selection and cancels any unfinished drawing in every registered view, then drops the
     * views, empties both stacks and reports (0, 0).
     */
    fun clearCurrentEditPageViews() {
        currentEditPageViews.forEach {
            it.exitSelectingMode()
            it.cancelDraw()
        }
        currentEditPageViews.clear()
        drawnPaths.clear()
        redoPaths.clear()
        dismissActionPopupWindow()
        onDrawChangeListener?.invoke(0, 0)
    }

    fun addCurrentEditPageView(pageView: MuPDFPageView) {
        currentEditPageViews.add(pageView)
    }

    fun findCurrentSelectingPageView(): MuPDFPageView? {
        return currentEditPageViews.firstOrNull { it.hasSelection() }
    }

    fun deselectAll() {
        currentEditPageViews.forEach { it.deselectText() }
        dismissActionPopupWindow()
    }

    /**
     * Every view's saveDraw runs even after an earlier one reports a change, whereas a
     * short-circuiting any would skip later pages.
     */
    fun saveAllDraw(): Boolean {
        var changed = false
        currentEditPageViews.forEach {
            val oneChanged = it.saveDraw()
            if (oneChanged) changed = true
        }
        return changed
    }

    /**
     * Writes the document with its markups and drawings back to its file, off the main thread; the
     * outcome comes back on the main thread.
     */
    fun saveAllChanges(core: MuPDFCore, onSuccess: (MuPDFCore) -> Unit, onError: (Exception) -> Unit) {
        // save runs on a plain background thread, so results are posted here to run onSuccess,
        // onError and the flag reset on the main thread.
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                core.save()
                main.post {
                    hasChangesToSave = false
                    onSuccess(core)
                }
            } catch (e: Exception) {
                main.post { onError(e) }
            }
        }.start()
    }

    fun onDrawTouchUp(page: Int, points: ArrayList<PointF>) {
        // A new stroke discards everything undone, so redo cannot replay strokes past it.
        redoPaths.clear()
        drawnPaths.push(Pair(page, points))
        onDrawChangeListener?.invoke(drawnPaths.size, redoPaths.size)
    }

    /**
     * Moves the newest stroke to the redo stack, and the stacks still change even if no view has
     * that page number. With two strokes, the listener gets (1, 1) and the call returns true,
     * meaning more remain to undo.
     */
    fun undo(): Boolean {
        if (!drawnPaths.empty()) {
            val pair = drawnPaths.pop()
            redoPaths.push(pair)
            (currentEditPageViews.firstOrNull { it.mPageNumber == pair.first })?.undoDraw()
        }
        onDrawChangeListener?.invoke(drawnPaths.size, redoPaths.size)
        return !drawnPaths.empty()
    }

    /**
     * Mirrors undo but hands the stored points back to the view to redraw, and returns whether
     * more redos remain.
     */
    fun redo(): Boolean {
        if (!redoPaths.empty()) {
            val pair = redoPaths.pop()
            drawnPaths.push(pair)
            (currentEditPageViews.firstOrNull { it.mPageNumber == pair.first })?.redoDraw(pair.second)
        }
        onDrawChangeListener?.invoke(drawnPaths.size, redoPaths.size)
        return !redoPaths.empty()
    }

    fun showActionPopupWindow(
        context: Context,
        pageView: PageView,
        anchorRectF: RectF,
        isDarkMode: Boolean,
        isCopying: Boolean,
        textAction: String,
        rvMarginTop: Int,
        action: () -> Unit
    ) {
        // Only one popup reference is kept, so the earlier one is closed first.
        dismissActionPopupWindow()
        val rootView = LayoutInflater.from(context).inflate(R.layout.popup_window_edit_action, null)

        val textView = rootView.findViewById<AppCompatTextView>(R.id.tv_action)!!
        val iconView = rootView.findViewById<AppCompatImageView>(R.id.iv_action)!!

        textView.text = textAction
        if (isCopying) {
            iconView.setImageResource(R.drawable.ic_copy_annotation)
        } else {
            iconView.setImageResource(R.drawable.ic_delete_annotation)
        }

        if (isDarkMode) {
            textView.setTextColor(context.getColor(R.color.neutral_light_primary))
            iconView.setColorFilter(context.getColor(R.color.neutral_light_primary))
            rootView.rootView.setBackgroundResource(R.drawable.bg_pdf_edit_action_dark)
        } else {
            textView.setTextColor(context.getColor(R.color.neutral_dark_primary))
            iconView.setColorFilter(context.getColor(R.color.neutral_dark_primary))
            rootView.rootView.setBackgroundResource(R.drawable.bg_pdf_edit_action)
        }

        rootView.setOnClickListener {
            actionPopupWindow?.dismiss()
            action()
        }

        actionPopupWindow = PopupWindow(rootView, WRAP_CONTENT, WRAP_CONTENT, false)
        // Measured without bounds before showing, so measuredWidth is available for centring.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Centres the popup over the anchor: with left 100, item offset 20, anchor width 200 and
        // popup width 80, x = 100 + 20 + 60 = 180.
        val x = anchorRectF.left + pageView.getItemLeftOffset() + (anchorRectF.width() - rootView.measuredWidth) / 2
        val y = pageView.getItemTopOffset() + rvMarginTop + anchorRectF.top.toInt() - context.resources.getDimensionPixelOffset(R.dimen._4dp)
        actionPopupWindow?.showAtLocation(pageView, Gravity.NO_GRAVITY, x.toInt(), y)
    }

    fun dismissActionPopupWindow() {
        // A null window reads as not showing through the NullWrap value extension.
        if (actionPopupWindow?.isShowing.value()) {
            actionPopupWindow?.dismiss()
            actionPopupWindow = null
        }
    }
}
