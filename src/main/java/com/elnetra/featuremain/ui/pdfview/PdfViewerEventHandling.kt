package com.elnetra.featuremain.ui.pdfview

import app.filemanager.dialog.ConfirmActionDialog
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.R
import extensions.logEvent
import filters.ShareHelper
import java.io.File

/**
 * Carries out an event of the viewer's bars and option sheet: favourite, delete, and the sheet's
 * options by id (1 dark mode, 4 go to page, 5 print, 6 delete, 7 share), with the events that the
 * first commit's option handlers (app/pdfview/actions OptionMenuHandler, OptionSelectionHandler) log.
 */
fun BasePdfViewerActivity.handleEvent(event: PdfViewerEvent) {
    when (event) {
        PdfViewerEvent.ToggleFavoriteEvent -> {
            val file = viewModel.requirePdfFile()
            file.isFavorite = !file.isFavorite
            analytics.logEvent(if (file.isFavorite) "bookmarks_in_the_menu_view" else "unbookmarks_in_the_menu_view")
            pdfEventManager.notifyFileUpdated(file)
        }

        PdfViewerEvent.DeleteEvent -> {
            val dialog = ConfirmActionDialog.newInstance(contentResId = R.string.delete_file_title)
            dialog.onConfirm = {
                val file = viewModel.requirePdfFile()
                if (File(file.filePath).delete()) {
                    pdfEventManager.notifyFileDeleted(file)
                    finish()
                }
            }
            dialog.show(supportFragmentManager, null)
        }

        is PdfViewerEvent.OptionModeSelectEvent -> when (event.item.id.toInt()) {
            1 -> {
                appPreferences.setDarkMode(!appPreferences.isDarkMode())
                applyDarkMode()
            }
            4 -> showGoToPageDialog(viewModel.pageCount)
            5 -> {
                analytics.logEvent("print")
                viewModel.printPdf2(this)
            }
            6 -> handleEvent(PdfViewerEvent.DeleteEvent)
            7 -> {
                analytics.logEvent("share_in_view")
                ShareHelper.sharePdf(this, viewModel.documentUri.path.value())
            }
        }
    }
}
