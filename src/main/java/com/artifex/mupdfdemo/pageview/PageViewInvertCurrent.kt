package com.artifex.mupdfdemo.pageview

import android.graphics.Bitmap

/**
 * Returns an inverted version of the given page bitmap.
 */
internal fun PageView.invertCurrentBitmap(currentBitmap: Bitmap): Bitmap = invert(currentBitmap)
