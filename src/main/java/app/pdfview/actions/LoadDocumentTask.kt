/*
 * Loads the document at the view model's URI into a MuPDFCore held on the activity, then starts
 * OpenDocumentCoroutine on the activity's lifecycle scope. Plain URIs are opened by file path.
 * Content URIs are read fully into memory first. Failures are reported to Crashlytics and not
 * thrown, so muPdfCore keeps its previous value.
 */
package app.pdfview.actions

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.mupdfdemo.utils.value
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream

class LoadDocumentTask(
    private val activity: BasePdfViewerActivity,
) {
    suspend fun run() {
        AppLogger.d("doc URI: ${activity.viewModel.docUri}")
        // An existing core is reused, and only a missing core leads to opening the URI.
        if (activity.muPdfCore == null) openCore(activity.viewModel.docUri)
        // If opening failed, muPdfCore is still null, so the view model's document becomes null
        // here.
        activity.viewModel.document = activity.muPdfCore
        // This coroutine is launched and not awaited, so run returns before it finishes.
        activity.lifecycleScope.launch { OpenDocumentCoroutine(activity)(this) }
    }

    // Opens the core from a file path or, for content URIs, from the stream bytes.
    private fun openCore(docUri: Uri) {
        var stream: InputStream? = null
        try {
            when {
                !docUri.toString().startsWith("content://") -> {
                    val file = File(value(docUri.path))
                    // A missing or zero-length file is recorded, and no core is created.
                    if (file.exists() && file.length() > 0) {
                        activity.muPdfCore = MuPDFCore(activity, Uri.decode(docUri.encodedPath))
                    } else Firebase.crashlytics.recordException(Throwable("PdfViewer File empty"))
                }

                else -> {
                    stream = activity.contentResolver.openInputStream(docUri)
                    // available() is only checked for emptiness; a stream reporting zero is
                    // treated as empty.
                    val size = stream!!.available()
                    if (size == 0) {
                        Firebase.crashlytics.recordException(Throwable("PdfViewer InputStream empty"))
                        stream.close()
                        return
                    }

                    // Reads the stream to its end.
                    val buffer = stream.readBytes()
                    activity.muPdfCore = MuPDFCore(activity, buffer, activity.intent.type)
                }
            }
        } catch (e: OutOfMemoryError) {
            Firebase.crashlytics.recordException(e)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        } finally {
            // Closes the stream on every exit path. On the empty-stream path, the stream has
            // already been closed once.
            stream?.close()
        }
    }
}
