/*
 * Writes and deletes of page images run on Dispatchers.IO; updateSort rewrites display orders
 * through saveImages, so sorting goes down the same insert path as saving.
 */
package app.repository

import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import com.elnetra.featuremain.filemanager.local.scanimage.ScanImageDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The page images of the scan folders, kept in the app database. */
class ScanImageRepository @Inject constructor(private val imageDao: ScanImageDao) {

    suspend fun saveImages(images: List<ScanImage>) {
        withContext(Dispatchers.IO) { imageDao.insertImages(images) }
    }

    /** Stores the pages' list positions as their display order. */
    suspend fun updateSort(list: List<ScanImage>) {
        // Pages [p, q, r] are stored with displayOrder 0, 1, 2; copies are written, so the
        // caller's objects keep their old values.
        saveImages(list.mapIndexed { index, image -> image.copy(displayOrder = index) })
    }

    suspend fun deleteImages(images: List<ScanImage>) {
        withContext(Dispatchers.IO) { imageDao.deleteImages(images) }
    }
}
