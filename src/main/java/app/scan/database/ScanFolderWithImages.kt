package app.scan.database

import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder

/**
 * Groups one folder with the image rows loaded for it.
 */
data class ScanFolderWithImages(
    val folder: ScanFolder,
    val images: ArrayList<ScanImageEntity>
)
