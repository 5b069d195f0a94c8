/*
 * Collects the repository flow for this folder's id into an ActivityActionHandler built on the
 * scanner view model; loadFolder suspends until that flow ends or the coroutine is cancelled.
 */
package scanner.host

import app.tools.ActivityActionHandler
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.ui.scanner.ScannerViewModel

internal class ScanFolderLoader(
    private val scannerViewModel: ScannerViewModel,
    private val scanFolder: ScanFolder
) {

    internal suspend fun loadFolder() {
        scannerViewModel.scanFolderRepository.load(scanFolder.folderId).collect(
            ActivityActionHandler(scannerViewModel, 6)
        )
    }
}
