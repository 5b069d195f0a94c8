package viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

/**
 * The viewer screen, named by class so that callers build before it does.
 */
private const val PDF_VIEWER_ACTIVITY = "com.elnetra.featuremain.ui.pdfview.PdfViewerActivity"

/**
 * Opens a local PDF file in the viewer.
 */
fun Activity.startPdfView(pdfFile: PdfFile) {
    startActivity(
        Intent().setClassName(this, PDF_VIEWER_ACTIVITY)
            .setData(Uri.fromFile(File(pdfFile.filePath)))
            .putExtra("KEY_DATA", pdfFile)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}

/**
 * Opens a file that is not on local storage; the viewer takes it from the passed file alone.
 */
fun Activity.startPdfViewCloud(pdfFile: PdfFile) {
    startActivity(
        Intent().setClassName(this, PDF_VIEWER_ACTIVITY)
            .putExtra("KEY_DATA", pdfFile)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}

/**
 * Opens a document by its uri, e.g. one the scanner made.
 */
fun Activity.startPdfViewUri(uri: Uri) {
    startActivity(
        Intent().setClassName(this, PDF_VIEWER_ACTIVITY)
            .setData(uri)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}
