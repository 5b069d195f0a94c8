package com.elnetra.featuremain.ui.pdfview

import com.elnetra.featuremain.model.OptionModeItem

/**
 * What the user asked of the PDF viewer from its bars and option sheet.
 */
sealed class PdfViewerEvent {
    object DeleteEvent : PdfViewerEvent()

    object ToggleFavoriteEvent : PdfViewerEvent()

    data class OptionModeSelectEvent(val item: OptionModeItem) : PdfViewerEvent()
}
