package viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
 * Opens a file that is not on local storage; the viewer takes it from the passed file alone.
 */
fun Activity.startPdfViewCloud(pdfFile: PdfFile) {
    startActivity(
        Intent(this, PdfViewerActivity::class.java)
            .putExtra("KEY_DATA", pdfFile)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}

/**
 * Opens a document by its uri, e.g. one the scanner made.
 */
fun Activity.startPdfViewUri(uri: Uri) {
    startActivity(
        Intent(this, PdfViewerActivity::class.java)
            .setData(uri)
            .putExtra("KEY_OPEN_IN_APP", true)
    )
}
