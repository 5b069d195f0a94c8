package com.elnetra.featuremain.filemanager.domain.scanimage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All four fields are parcelled and compared by equals; folderOwnerId links the image to its
 * folder.
 */
@Parcelize
data class ScanImage(
    val imageId: Long,
    val filePath: String,
    val folderOwnerId: Long,
    val displayOrder: Int
) : Parcelable
