/*
 * Turns a core into one item per page and hands them to the callback; when the items come back
 * through loadManyItems they are sized and allDocumentsLoaded fires. Changing view modes resizes
 * the same item objects in place, so an adapter holding them sees the new sizes on its next bind.
 */
package com.artifex.mupdfdemo.layouts

import android.content.Context
import com.artifex.mupdfdemo.MuPDFCore

/**
 * Builds one item per page of a document and sizes each item for the reader's view mode: pages
 * fill the width when scrolling vertically and the height when scrolling horizontally; page by
 * page, each page fits the screen.
 */
class ReaderDocumentsLoader(
    private val callback: Callback,
    private var screenSize: Size,
) {
    val items = ArrayList<PdfDocumentItem>()

    private var viewMode = RECYCLER_VERTICAL
    private var isPageByPage = false
    private var isDarkMode = false

    interface Callback {
        fun itemsCreated(items: List<Any>)

        fun allDocumentsLoaded()
    }

    fun setDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
    }

    fun createManyItems(context: Context, core: MuPDFCore, path: String) {
        // A core with zero pages yields an empty list, which is still passed to the callback.
        val created = (0 until core.countPages()).map { page ->
            PdfDocumentItem(core, path, page, core.getPageSize(page))
        }
        callback.itemsCreated(created)
    }

    /**
     * Keeps only PdfDocumentItem entries and drops any earlier list.
     */
    fun loadManyItems(items: List<Any>) {
        this.items.clear()
        items.forEach { if (it is PdfDocumentItem) this.items.add(it) }
        resizeItems()
        callback.allDocumentsLoaded()
    }

    fun setViewModes(viewMode: String, isPageByPage: Boolean) {
        this.viewMode = viewMode
        this.isPageByPage = isPageByPage
        resizeItems()
    }

    private fun resizeItems() {
        val screenWidth = screenSize.width.toFloat()
        val screenHeight = screenSize.height.toFloat()
        for (item in items) {
            val page = item.pageSize
            val scale = when {
                // Page by page takes the smaller fit, e.g. a 595 by 842 page on a 1080 by 2000
                // screen: 1080/595 is about 1.815 and 2000/842 about 2.375, so 1.815 wins and the
                // height becomes about 1528.
                isPageByPage -> minOf(screenWidth / page.x, screenHeight / page.y)
                viewMode == RECYCLER_HORIZONTAL -> screenHeight / page.y
                else -> screenWidth / page.x
            }
            // Truncation can bring a side to 0 for a very small scale; coerceAtLeast keeps each
            // side at 1 pixel or more.
            item.viewSize.width = (page.x * scale).toInt().coerceAtLeast(1)
            item.viewSize.height = (page.y * scale).toInt().coerceAtLeast(1)
        }
    }

    companion object {
        const val RECYCLER_VERTICAL = "RECYCLER_VERTICAL"
        const val RECYCLER_HORIZONTAL = "RECYCLER_HORIZONTAL"
    }
}
