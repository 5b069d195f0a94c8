/*
 * Holds a text search's hits as rectangles per page index, and tracks the selected hit as a page
 * key plus an index into that page's list. A page missing from the map counts as not yet searched:
 * scans that reach one call showLoading or return -1 instead of skipping it, while an empty list
 * means the page was searched without hits. handleNextSearch and handlePrevSearch move the
 * selection across pages and report through callbacks. One instance can be shared through a static
 * slot.
 */
package com.artifex.mupdfdemo.task

import android.graphics.RectF

class SearchTaskResult(@JvmField val txt: String, @JvmField val searchBoxes: Map<Int, List<RectF>>) {

    /**
     * Page index of the selected hit; -1 until something selects a page.
     */
    @JvmField
    var keyPositionSelect = -1
    /**
     * Index of the selected hit within that page's list; -1 before any hit is chosen.
     */
    @JvmField
    var childPositionSelect = -1

    companion object {
        /**
         * Process-wide slot for the current search result, read and replaced through get and set.
         */
        private var singleton: SearchTaskResult? = null

        @JvmStatic
        fun get(): SearchTaskResult? {
            return singleton
        }

        @JvmStatic
        fun set(r: SearchTaskResult?) {
            singleton = r
        }
    }

    /**
     * Scans the pages after the selected one for the first with hits. A page without an entry
     * calls showLoading and yields -1; if the scan ends without hits, the selected page comes
     * back. Example: with page 2 selected, countPage 6 and map {3: empty, 4: one rect}, it returns
     * 4; with map {3: empty}, it stops at 4 and returns -1.
     */
    private fun getNearPosNext(countPage: Int, showLoading: () -> Unit): Int {
        val startPos = keyPositionSelect
        var pos = startPos
        for (i in pos + 1 until countPage) {
            searchBoxes.get(i)?.let{
                if (it.isNotEmpty()) {
                    return i
                }
            }?:run{
                showLoading()
                return -1
            }
        }
        return pos
    }


    /**
     * Mirrors getNearPosNext but scans down to page 0. With keyPositionSelect at -1 the loop is
     * empty and -1 comes back.
     */
    private fun getNearPosPrev(showLoading: () -> Unit): Int {
        val startPos = keyPositionSelect
        var pos = startPos
        for (i in pos - 1 downTo 0) { // Iterate backwards
            searchBoxes.get(i)?.let{
                if (it.isNotEmpty()) {
                    return i
                }
            }?:run{
                showLoading()
                return -1
            }
        }
        return pos
    }

    /**
     * Finds the page with hits closest to currentPage, first from currentPage upward, then below
     * it. Reaching a page absent from the map returns -1 at once, as does finding no hits.
     * Example: current page 3 with map {3: empty, 4: hits} gives 4.
     */
    fun getPositionResultSearchNearCurrentPage(currentPage: Int, totalPage: Int): Int {
        var nearPosNext=-1
        for (i in currentPage until totalPage) {
            searchBoxes.get(i)?.let{
                if (it.isNotEmpty()) {
                    nearPosNext = i
                    return nearPosNext
                }
            }?:run {
                return -1 //into loading
            }
        }

        for (i in currentPage - 1 downTo 0) {
            searchBoxes.get(i)?.let{
                if (it.isNotEmpty()) {
                    nearPosNext = i
                    return nearPosNext
                }
            }?:run {
                return -1//into loading
            }
        }
        return nearPosNext
    }

    /**
     * Reports through the callback whether the shared instance's selected page differs from
     * countPage; with no shared instance, or an equal page, it reports false. This instance's own
     * fields are not read.
     */
    fun goToPageSelected(countPage: Int, callback: (goToPage: Boolean) -> Unit) {
        val current = get()
        val pos = current?.keyPositionSelect
        pos?.let {
            if (it != countPage){
                callback(true)
                return
            }
        }
        callback(false)
    }

    /**
     * Moves to the next hit. Past the end of the current page's list it jumps to the nearest later
     * page with hits and selects its first hit; if there is none, it keeps the last hit and shows
     * the toast. drawPage runs after any move or clamp, but not while a page is still loading.
     */
    fun handleNextSearch(
        countPage: Int,
        goToPage: (page: Int) -> Unit,
        showToast: () -> Unit,
        showLoading: () -> Unit,
        drawPage: () -> Unit
    ) {
        var isLoadingPage = false
        childPositionSelect += 1
        // Null when the selected page has no entry, including the initial -1 key; the step is then
        // undone and the toast shown without drawing.
        val countResult = searchBoxes.get(keyPositionSelect)?.size
        countResult?.let {
            // An empty list also lands here, since the index is at least 0 after the increment.
            if (childPositionSelect >= it) {
                val prevPagePos = keyPositionSelect
                val nearPosNext = getNearPosNext(countPage){
                    isLoadingPage = true
                    showLoading()
                }
                // getNearPosNext returns -1 only on its loading path, so both checks skip the same
                // case.
                if (nearPosNext != -1 && !isLoadingPage) {
                    if (nearPosNext != prevPagePos) {
                        childPositionSelect = 0
                        keyPositionSelect = nearPosNext
                        goToPage(nearPosNext)
                    }else{
                        // No later page has hits, so the selection is clamped to the last hit on
                        // this page.
                        childPositionSelect = it - 1
                        showToast()
                    }
                }
            }
        }?:run{
            childPositionSelect -= 1
            showToast()
            return
        }
        if (!isLoadingPage) {
            drawPage()
        }
    }

    /**
     * Moves to the previous hit. Below index 0 it jumps to the nearest earlier page with hits and
     * selects its last hit, or, when none exists, selects the first hit here and shows the toast.
     * Drawing is skipped only while a page is loading.
     */
    fun handlePrevSearch(
        goToPage: (page: Int) -> Unit,
        showToast: () -> Unit,
        showLoading: () -> Unit,
        drawPage: () -> Unit
    ) {
        var isLoadingPage = false
        childPositionSelect -= 1
        if (childPositionSelect < 0) {
            val prevPagePos = keyPositionSelect
            val nearPosPrev = getNearPosPrev(){
                isLoadingPage = true
                showLoading()
            }
            if (nearPosPrev != -1 && !isLoadingPage) {
                // This branch only sees a page found with a non-empty list, so the !! lookup below
                // cannot fail.
                if (nearPosPrev != prevPagePos) {
                    keyPositionSelect = nearPosPrev
                    // Select the last result on the previous page with results.
                    childPositionSelect = searchBoxes.get(keyPositionSelect)!!.size -1
                    goToPage(keyPositionSelect)
                }  else{
                    childPositionSelect = 0
                    showToast()
                }
            }
        }
        if (!isLoadingPage) {
            drawPage()
        }
    }

}
