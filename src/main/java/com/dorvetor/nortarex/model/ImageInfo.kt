/*
 * Holds an image's original path, optional crop path and bitmap, with one FilterGroup of edits.
 */
package com.dorvetor.nortarex.model

import android.graphics.Bitmap

class ImageInfo {
    private var originalPath: String = ""
    private var cropPath: String? = null
    private var originalBitmap: Bitmap? = null
    private var filterGroup = FilterGroup()
}
