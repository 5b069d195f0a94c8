/*
 * Stores and reads PDF file records through the DAO. Reads turn each stored entity into a PdfFile
 * with PdfFileMapper's static function, and writes build a FileEntity field by field. Every DAO
 * call runs inside withContext(Dispatchers.IO), so callers can suspend from any dispatcher without
 * blocking it. Updates reuse insertFile.
 */
package app.file

import app.repository.FileRepository
import app.threading.AppExecutors
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.local.pdf.FileEntity
import com.elnetra.featuremain.filemanager.local.pdf.FileEntityDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfFileRepository @Inject constructor(private val fileDao: FileEntityDao,
fileEntityToDataMapper: PdfFileMapper,
private val executor: AppExecutors
                                              ) :
    FileRepository  {
    override suspend fun getAllFiles(): List<PdfFile> = withContext(Dispatchers.IO) {
        fileDao.getAllFiles().map { PdfFileMapper.toPdfFile(it) }
    }

    override suspend fun loadFile(filePath: String): PdfFile? = withContext(Dispatchers.IO) {
        fileDao.getFile(filePath)?.let { PdfFileMapper.toPdfFile(it) }
    }

    /**
     * Dates are stored as epoch milliseconds. A null latestView stays null, while lastModifier is
     * always written, so the mapper's current-time fallback only covers rows whose lastModifier is
     * null.
     */
    override suspend fun insertFile(file:PdfFile) {
        withContext(Dispatchers.IO) {
            fileDao.insertFile(
                FileEntity(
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

    // The insert replaces the row stored for the same path.
    override suspend fun updatePdfFile(file: PdfFile) = insertFile(file)

    /**
     * Rows are matched by filePath alone, so the other fields of the PdfFile passed in play no
     * part in which row is deleted.
     */
    override suspend fun deletePdfFile(file: PdfFile) {
        withContext(Dispatchers.IO) { fileDao.deleteFile(file.filePath) }
    }

}
