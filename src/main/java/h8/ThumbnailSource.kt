/*
 * The model Glide gets for a page: path, index and timestamp make up the cache key, and the core
 * draws the page.
 */
package h8

import com.artifex.mupdfdemo.MuPDFCore

/** A PDF page whose thumbnail Glide loads through [ThumbnailLoader]: the page of an open document. */
interface ThumbnailSource {
    val filePath: String
    val pageIndex: Int
    val timestamp: Long
    val muPdfCore: MuPDFCore?
    val pageCookie: MuPDFCore.Cookie?
}
