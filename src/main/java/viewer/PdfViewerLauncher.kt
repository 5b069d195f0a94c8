/*
 * Starts viewer activities with the document as intent data. PDF files and uris go to
 * PdfViewerActivity with KEY_OPEN_IN_APP set, and other files go to OfficeReaderActivity.
 */
package viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.artifex.sonui.editor.OfficeReaderActivity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.pdfview.PdfViewerActivity
import java.io.File

/**
 * Opens a local PDF file in the viewer.
 */
fun Activity.startPdfView(pdfFile: PdfFile) {
    startActivity(
        Intent(this, PdfViewerActivity::class.java)
            .setData(Uri.fromFile(File(pdfFile.filePath)))
            .putExtra("KEY_DATA", pdfFile)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}

/**
 * Opens a document that is not a PDF (Word, Excel, PowerPoint: PdfFile.isLocal is false for them)
 * in the Office reader.
 */
fun Activity.startPdfViewCloud(pdfFile: PdfFile) {
    // Same data and KEY_DATA, but no KEY_OPEN_IN_APP flag.
    startActivity(
        Intent(this, OfficeReaderActivity::class.java)
            .setData(Uri.fromFile(File(pdfFile.filePath)))
            .putExtra("KEY_DATA", pdfFile)
    )
}

/**
 * Opens a document by its uri, e.g. one the scanner made.
 */
fun Activity.startPdfViewUri(uri: Uri) {
    // No KEY_DATA here, so the viewer gets only the uri.
    startActivity(
        Intent(this, PdfViewerActivity::class.java)
            .setData(uri)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}
