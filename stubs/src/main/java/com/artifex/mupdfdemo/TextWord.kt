// Stand-in for MuPDF's TextWord (not to be had) over PdfBox-Android's text positions: one word and its box on the page.
package com.artifex.mupdfdemo

import android.graphics.RectF

class TextWord : RectF() {
    var w: String = ""
}
