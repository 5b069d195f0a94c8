/*
 * Room relation result that pairs one ScanFolder with every ScanImage whose folderOwnerId matches
 * that folder's folderId.
 */
package app.scan.database

import androidx.room.Embedded
import androidx.room.Relation
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

data class ScanFolderWithImages(
    @Embedded val folder: ScanFolder,
    @Relation(parentColumn = "folderId", entityColumn = "folderOwnerId")
    val images: List<ScanImage>
)
