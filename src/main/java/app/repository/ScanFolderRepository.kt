/*
 * Thin layer over ScanFolderDao: load hands back the dao's flow as is, while saveFolder moves the
 * insert onto Dispatchers.IO so callers on the main thread don't block.
 */
package app.repository

import app.scan.database.ScanFolderDao
import app.scan.database.ScanFolderWithImages
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** The scan folders kept in the app database, each with its page images. */
class ScanFolderRepository @Inject constructor(private val folderDao: ScanFolderDao) {

    /** Emits the folder with its images again whenever the scan tables change. */
    fun load(folderId: Long): Flow<ScanFolderWithImages> = folderDao.observeFolderWithImages(folderId)

    suspend fun saveFolder(folder: ScanFolder) {
        // The caller suspends until the dao's insert has returned.
        withContext(Dispatchers.IO) { folderDao.insertFolder(folder) }
    }
}
