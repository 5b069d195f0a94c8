package valdetra

import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel

/**
 * Saves a copy of [mainFile] in the file repository.
 */
suspend fun savePdf(viewModel: MainViewModel, mainFile: PdfFile) {
    // A copy is saved so later changes to mainFile do not reach the repository object.
    viewModel.fileRepository.save(mainFile.copy())
}
