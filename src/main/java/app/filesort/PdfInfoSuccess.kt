/*
 * Records whether a PDF is password protected, and its page count if known.
 */
package app.filesort

data class PdfInfoSuccess(
    val isPasswordProtected: Boolean,
    val pageCount: Int?,
) : SyncStatus(0) {
    override fun toString(): String =
        "Success(isPasswordProtected=$isPasswordProtected, pageCount=$pageCount)"
}
