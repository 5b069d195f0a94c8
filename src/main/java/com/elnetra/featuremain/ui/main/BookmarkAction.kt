package com.elnetra.featuremain.ui.main

/**
 * Asks the main screen to show the bookmark toast: saved when [isBookmarked], else removed.
 */
data class BookmarkAction(val isBookmarked: Boolean) : MainAction()
