/*
 * Reader view model. loadDocumentInfo must finish before doc is set, and the bookmark call does
 * nothing until it has. It refreshes the passed file from the repository, saves favourite changes
 * in the background and reports updates and deletions through the event manager.
 */
package reader

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filesort.PdfEventManager
import app.repository.FileRepository
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences

/**
 * State of the Office reader: the open document (the file the home passed as KEY_DATA) and a
 * document path that a later intent brought.
 */
@HiltViewModel
class DocViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val fileRepository: FileRepository,
    private val pdfEventManager: PdfEventManager,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    var doc: PdfFile? = null
    var isIntentNew = false
    var pathIntentNew = ""

    suspend fun loadDocumentInfo() {
        // Without a KEY_DATA argument doc stays null.
        val file = savedStateHandle.get<PdfFile>("KEY_DATA") ?: return
        // The repository's record wins; when loadFile gives null the passed file is used, so doc
        // is set whenever KEY_DATA exists.
        doc = withContext(Dispatchers.IO) { fileRepository.loadFile(file.filePath) } ?: file
    }

    /** Stores the document's record (favourite, last view) in the file database. */
    fun saveFile(doc: PdfFile) {
        viewModelScope.launch(Dispatchers.IO) { fileRepository.updatePdfFile(doc) }
    }

    fun isBookmarked(isBookmarked: Boolean) {
        val file = doc ?: return
        // The flag is set on doc itself, so doc shows it before the background save finishes.
        file.isFavorite = isBookmarked
        saveFile(file)
        pdfEventManager.notifyFileUpdated(file)
    }

    fun updateDarkMode(isDarkMode: Boolean) = appPreferences.setDarkMode(isDarkMode)

    /** Deletes the file and tells the lists; false when it could not be deleted. */
    fun deleteFile(pdfFile: PdfFile): Boolean {
        // Listeners hear of the deletion only after the file is really gone.
        if (!File(pdfFile.filePath).delete()) return false
        pdfEventManager.notifyFileDeleted(pdfFile)
        return true
    }
}
