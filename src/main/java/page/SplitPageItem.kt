/*
 * A mutable holder filled in after creation. Until then it has an empty path, page 0 and no core,
 * and it is not selected.
 */
package page

import com.artifex.mupdfdemo.MuPDFCore
import h8.ThumbnailSource

/** One page of the PDF being split: where it comes from, the open core to draw it, and whether it is picked. */
class SplitPageItem : ThumbnailSource {
    override var filePath: String = ""
    override var pageIndex: Int = 0
    override var timestamp: Long = 0
    override var muPdfCore: MuPDFCore? = null
    override var pageCookie: MuPDFCore.Cookie? = null
    var isSelected: Boolean = false
}
