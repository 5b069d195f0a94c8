package app.file

import app.concurrent.AppExecutors
import app.repository.FileRepository
import app.storage.FileEntityDao
import app.storage.FileEntry
import com.elnetra.featuremain.filemanager.domain.PdfFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfFileRepository @Inject constructor(private val fileDao: FileEntityDao,
fileDataToEntityMapper: PdfFileToEntityMapper,
fileEntityToDataMapper: PdfFileMapper,
private val executor: AppExecutors
                                              ) :
    FileRepository  {
    override suspend fun insertFile(file:PdfFile) {
        // The DAO write runs on the IO dispatcher, and this function returns only after the insert
        // completes.
        withContext(Dispatchers.IO) {
            // Dates are stored as epoch milliseconds, and a null latestView stays null, matching
            // how PdfFileMapper reads it back.
            fileDao.insertFile(
                FileEntry(
                    filePath = file.filePath,
                    fileName = file.fileName,
                    fileSize = file.fileSize,
                    lastModifier = file.lastModifier.time, // Chuyển Date thành Long
                    isFavorite = file.isFavorite,
                    // Chuyển Date? -> Long? (Nếu null thì giữ nguyên null)
                    latestView = file.latestView?.time,
                    isUserInteracted = file.isUserInteracted,
                    currentPageIndex = file.currentPageIndex,
                )
            )
        }
    }

}
