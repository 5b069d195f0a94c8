package com.artifex.mupdfdemo.pageview

import com.artifex.mupdfdemo.TextWord

/**
 * Returns the text lines of the page shown by this view.
 */
internal fun PageView.textOfPage(): Array<Array<TextWord>> = text
