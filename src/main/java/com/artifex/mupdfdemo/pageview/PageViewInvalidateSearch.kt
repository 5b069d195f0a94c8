package com.artifex.mupdfdemo.pageview

/**
 * Invalidates the search overlay view, if there is one.
 */
internal fun PageView.invalidateSearchView() {
    // When no search overlay exists, nothing is redrawn.
    mSearchView?.invalidate()
}
