/*
 * Tells the adapter which layout a row takes: 0 for a document row and 1 for an ad row.
 */
package com.elnetra.featuremain.constant

/**
 * Kind of row a PdfFile stands for in the document list; the adapter picks its layout by
 * viewType().
 */
sealed class TypePdfItem {
    abstract fun viewType(): Int

    /** A document row. */
    object Pdf : TypePdfItem() {
        const val VIEW_TYPE = 0
        override fun viewType() = VIEW_TYPE
    }

    /** A placeholder row that shows an ad. */
    object Ads : TypePdfItem() {
        const val VIEW_TYPE = 1
        override fun viewType() = VIEW_TYPE
    }

    companion object {
        /** The document list's name for the [Ads] row. */
        val EmptyAd get() = Ads
    }
}
