/*
 * Saves mainFile's path through the file loader and updates its repository record, then sends a
 * SaveResultAction carrying true and flag; the event is sent only after both suspending steps have
 * returned.
 */
package valdetra

import androidx.fragment.app.FragmentActivity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel

suspend fun saveAndNotify(
    sharedViewModel: MainViewModel,
    context: FragmentActivity,
    mainFile: PdfFile,
    flag: Boolean,
) {
    val fileLoaderManager = sharedViewModel.fileLoaderManager
    val filePath = mainFile.filePath
    fileLoaderManager.saveFile(context, filePath)
    val fileRepository = sharedViewModel.fileRepository
    fileRepository.update(mainFile)
    sharedViewModel.sendEvent(SaveResultAction(true, flag))
}
