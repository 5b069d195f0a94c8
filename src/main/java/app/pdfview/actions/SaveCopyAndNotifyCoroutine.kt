/*
 * Runs the copy-on-open path. It resolves the source PDF, prefixes the file name with the app name
 * suffix string and copies the source URI into app storage under that name. It then repoints the
 * view model and repository at the copy, hands the copy to the media scanner and announces it
 * through pdfEventManager.
 */
package app.pdfview.actions

import android.media.MediaScannerConnection
import android.net.Uri
import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import app.resid.StringResources
import files.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Copies the opened document into a new file, points the view model at it and announces the new file.
public class SaveCopyAndNotifyCoroutine(private val activity: BasePdfViewerActivity) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.currentPdf =
            FileUtils.resolvePdf(activity, activity.viewModel.docUri)
        // The copy below reads the file name back from the repository, so it is stored under the
        // prefixed name.
        activity.viewModel.fileRepository.setFileName(
            "${activity.getString(StringResources.all_appname_suffix)}_${activity.viewModel.fileRepository.fileName}"
        )
        // isSearching is true only while the copy runs and is set back to false once the copy
        // returns.
        activity.viewModel.isSearching = true
        val savedFile = FileUtils.copyToAppStorage(
            activity.applicationContext,
            activity.viewModel.docUri,
            activity.viewModel.fileRepository.fileName
        )
        activity.viewModel.isSearching = false
        // From here on, docUri points at the local copy rather than the source, and the media scan
        // and later readers of docUri use that copy.
        activity.viewModel.docUri = Uri.fromFile(savedFile)
        activity.viewModel.fileRepository.setFilePath(savedFile.path)
        activity.viewModel.fileRepository.isFavorite = true
        MediaScannerConnection.scanFile(
            activity,
            arrayOf(value(activity.viewModel.docUri.path)),
            null,
            null
        )
        val eventManager = activity.pdfEventManager
        val repository = activity.viewModel.fileRepository
        AppLogger.d("PdfEventManager notifyFileAdded: $repository")
        // notifyFileAdded runs in the event manager's own scope, so this coroutine returns without
        // waiting for it.
        eventManager.scope.launch {
            eventManager.notifyFileAdded(repository)
        }
    }
}
