/*
 * Pairs a page of an open core with its size in points; viewSize starts at zero by zero and is set
 * by the loader's resizing.
 */
package com.artifex.mupdfdemo.layouts

import android.graphics.PointF
import com.artifex.mupdfdemo.MuPDFCore

/**
 * One page of an open document: its core, page index, page size in points and the size its view
 * takes in the reader.
 */
class PdfDocumentItem(
    val core: MuPDFCore,
    val path: String,
    val pageIndex: Int,
    val pageSize: PointF,
) {
    val viewSize = Size()
}
