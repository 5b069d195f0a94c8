package page

import com.artifex.mupdfdemo.MuPDFCore

/** One page of the PDF being split: where it comes from, the open core to draw it, and whether it is picked. */
class SplitPageItem {
    var filePath: String = ""
    var pageIndex: Int = 0
    var timestamp: Long = 0
    var muPdfCore: MuPDFCore? = null
    var pageCookie: MuPDFCore.Cookie? = null
    var isSelected: Boolean = false
}
