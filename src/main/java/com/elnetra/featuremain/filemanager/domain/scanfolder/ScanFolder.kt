package com.elnetra.featuremain.filemanager.domain.scanfolder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanFolder(
    val folderId: Long,
    val folderPath: String,
    val displayName: String,
    val lastModified: Long,
) : Parcelable {

    /**
     * Declared outside the constructor, so it is neither parcelled nor part of equals, hashCode or
     * copy.
     */
    var sortOrder: Int = 0

}
