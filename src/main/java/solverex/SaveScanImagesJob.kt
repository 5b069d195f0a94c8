/*
 * Builds each page's final bitmap and writes it as a PNG under filesDir/Scan2Pdf/<folderId>. Each
 * bitmap is decoded at 1440, run through the page's filter group, then rotated by the page's
 * progress. It then saves the folder and the ScanImage rows through the view model's repositories
 * and emits the folder on scanFolderChannel. This is a suspend call and does file I/O, so the
 * caller runs it on an IO dispatcher. Pages are processed one after another.
 */
package solverex

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import java.io.File
import loader.fetchInBackground

/**
 * lưu bitmap với filter và rotate
 * lưu file
 * lưu folder và files
 * ra ngoài gửi sự kiện folder
 */
class SaveScanImagesJob(
    private val scanFolder: ScanFolder?,
    private val activity: FragmentActivity,
    private val images: List<Image>,
    private val viewModel: ScanViewModel
) {
    suspend operator fun invoke() {
        var startTime = System.currentTimeMillis()
        // A new scan gets its folder id from the current time in milliseconds, which also names
        // its directory.
        val folderId = scanFolder?.folderId ?: System.currentTimeMillis()
        // Added pages start one below the folder's sortOrder. For example, sortOrder 5 gives new
        // pages 4, 5 and 6 for indices 0 to 2; a new folder starts at 0.
        val sortOrder = scanFolder?.let { it.sortOrder - 1 } ?: 0
        val parent = File(activity.filesDir, "Scan2Pdf/$folderId")
        if (!parent.exists()) parent.mkdirs()
        val newImages = images.mapIndexed { index, image ->
            var resultBitmap = activity.fetchInBackground(image.path, 1440)
            image.filterGroup?.let { filterGroup ->
                resultBitmap = (if (filterGroup.hasSamples()) {
                    viewModel.filterHelper.applyFilterGroup(filterGroup, resultBitmap)
                } else {
                    resultBitmap
                }) ?: resultBitmap
            }
            // Rotation is skipped at 0 so no extra bitmap copy is made for unturned pages.
            if (image.progress != 0f) {
                Matrix().apply {
                    postRotate(image.progress)
                }.let {
                    Bitmap.createBitmap(
                        resultBitmap,
                        0,
                        0,
                        resultBitmap.width,
                        resultBitmap.height,
                        it,
                        true
                    )
                }.let {
                    // createBitmap can return the source itself, so the source is recycled only
                    // when a new bitmap came back.
                    if (resultBitmap != it) {
                        resultBitmap.recycle()
                        resultBitmap = it
                    }
                }
            }
            // The timestamp plus the index keeps file names distinct within one save.
            val outputPath =
                "${System.currentTimeMillis()}_$index.png".let { File(parent, it).absolutePath }
            File(outputPath).outputStream().use {
                // PNG is lossless, so Android ignores the quality argument of 95.
                resultBitmap.compress(Bitmap.CompressFormat.PNG, 95, it)
                resultBitmap.recycle()
            }
            // Id 0 is passed for every row, and the row's order comes from sortOrder plus the page
            // index.
            ScanImage(0L, outputPath, folderId, sortOrder + index)
        }
        // An existing folder is saved again as passed; only a new scan builds a folder record from
        // its directory.
        val newScanFolder = scanFolder ?: ScanFolder(
            folderId,
            parent.absolutePath,
            parent.name,
            parent.lastModified()
        )
        viewModel.scanFolderRepository.saveFolder(newScanFolder)
        viewModel.scanImageRepository.saveImages(newImages)
        // Emitting happens after both saves, so a collector reacting to the folder finds its
        // images already stored.
        viewModel.scanFolderChannel.emit(newScanFolder)
        // Logs the elapsed time of the save in seconds.
        Log.d("alo", "saveScanImages: ${(System.currentTimeMillis() - startTime) / 1000f}")
    }
}
