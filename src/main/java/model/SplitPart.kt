package model

/** One file a split produces: its name, the source PDF and the 1-based pages it takes. */
data class SplitPart(
    var name: String,
    val parentPath: String,
    val pages: List<Int>
)
