/*
 * Extends a vertical LinearLayoutManager and keeps the state page views need for editing: the
 * mode, the accept mode, the edit manager and dark mode. Every change to that state, and every
 * finished layout pass, walks the attached children and copies the state into each MuPDFPageView
 * found inside them. Pages that scroll in are covered because onLayoutCompleted pushes the state
 * again after they are laid out.
 */
package com.artifex.mupdfdemo.layouts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.artifex.mupdfdemo.AcceptMode
import com.artifex.mupdfdemo.Mode
import com.artifex.mupdfdemo.pageview.MuPDFPageView
import com.artifex.mupdfdemo.utils.PdfEditManager

/**
 * Lays the reader's pages out in a vertical or horizontal line and hands the edit mode, the edit
 * manager and dark mode to every page view it shows.
 */
class DocumentsReaderLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    var mode: Mode = Mode.Viewing
    var currentAcceptMode: AcceptMode? = null
    val scale = 1f

    private var pdfEditManager: PdfEditManager? = null
    private var isDarkMode = false

    /**
     * Only stored here; page views receive it on the next push to the children, such as after a
     * layout pass.
     */
    fun setPdfEditManager(pdfEditManager: PdfEditManager) {
        this.pdfEditManager = pdfEditManager
    }

    fun setDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
        setupPageViewForEditing()
    }

    fun setViewOrientation(viewMode: String, isPageByPage: Boolean) {
        // Any value other than RECYCLER_HORIZONTAL gives vertical scrolling.
        orientation = if (viewMode == ReaderDocumentsLoader.RECYCLER_HORIZONTAL) HORIZONTAL else VERTICAL
    }

    fun enterEditing() {
        mode = Mode.Editing
        // Entering or leaving editing clears the accept mode before pushing the state to the
        // visible pages.
        currentAcceptMode = null
        setupPageViewForEditing()
    }

    fun exitEditing() {
        mode = Mode.Viewing
        currentAcceptMode = null
        setupPageViewForEditing()
    }

    /**
     * Whether the page shown first fits in the given height.
     */
    fun isItemHeight(height: Int): Boolean {
        // With no view at the first visible position, e.g. an empty list where the position is -1,
        // the answer is true.
        val first = findFirstVisibleItemPosition()
        val view = findViewByPosition(first) ?: return true
        return view.height <= height
    }

    fun setupPageViewForEditing() {
        for (i in 0 until childCount) {
            getChildAt(i)?.let { setupPageView(it) }
        }
    }

    /**
     * Runs after each layout pass, so pages that just became children get the current mode, edit
     * manager and dark mode.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        setupPageViewForEditing()
    }

    /**
     * Searches depth first, because each page view sits inside its row container rather than being
     * a direct child of the list.
     */
    private fun setupPageView(view: View) {
        if (view is MuPDFPageView) {
            view.mode = mode
            view.acceptMode = currentAcceptMode
            view.pdfEditManager = pdfEditManager
            view.updateDarkMode(isDarkMode)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setupPageView(view.getChildAt(i))
            }
        }
    }
}
