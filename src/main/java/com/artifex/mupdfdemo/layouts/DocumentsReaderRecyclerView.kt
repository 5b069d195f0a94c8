/*
 * Holds the reader's page rows and defers page jumps until documentsLoaded is called. A goToPage
 * before then only records the page, a later request replaces an earlier one, and documentsLoaded
 * replays it without animation. onDestroy walks the attached rows and releases every PageView
 * inside them.
 */
package com.artifex.mupdfdemo.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.pageview.PageView

/**
 * The reader's page list: goes to a page, and releases its page views when the screen goes.
 */
class DocumentsReaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private var isDocumentsLoaded = false
    /**
     * -1 means no jump is waiting.
     */
    private var pendingPage = -1
    var isPageByPage = false
        private set

    fun documentsLoaded() {
        isDocumentsLoaded = true
        if (pendingPage >= 0) {
            goToPage(pendingPage, false)
            pendingPage = -1
        }
    }

    fun setPageByPage(isPageByPage: Boolean) {
        this.isPageByPage = isPageByPage
    }

    fun goToPage(page: Int, smooth: Boolean) {
        if (!isDocumentsLoaded) {
            pendingPage = page
            return
        }
        // Without smoothing, a linear layout manager puts the page's start at the list's start;
        // any other manager only brings the page into view.
        if (smooth) {
            smoothScrollToPosition(page)
        } else {
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(page, 0) ?: scrollToPosition(page)
        }
    }

    fun getCore(): MuPDFCore? = (adapter as? DocumentReaderAdapter)?.core

    /**
     * Reaches only the currently attached children, searching each one's subtree for page views.
     */
    fun onDestroy() {
        for (i in 0 until childCount) {
            releasePages(getChildAt(i))
        }
    }

    private fun releasePages(view: View) {
        if (view is PageView) {
            view.releaseResources()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                releasePages(view.getChildAt(i))
            }
        }
    }
}
