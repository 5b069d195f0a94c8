// Stand-in for the MuPDF viewer's PdfBitmap (not to be had): an image to be put on a page.
package com.artifex.mupdfdemo

import android.graphics.Bitmap

class PdfBitmap(val bitmap: Bitmap, val type: Type) {
    enum class Type { SIGNATURE }
}
