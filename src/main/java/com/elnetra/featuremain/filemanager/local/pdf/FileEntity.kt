package com.elnetra.featuremain.filemanager.local.pdf

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored state of one document, keyed by its path. Dates are epoch milliseconds; every column but
 * the path may be null.
 */
@Entity(tableName = "FileEntity")
data class FileEntity(
    @PrimaryKey
    @ColumnInfo(name = "file_path")
    val filePath: String,
    @ColumnInfo(name = "file_name")
    val fileName: String?,
    @ColumnInfo(name = "file_size")
    val fileSize: Long?,
    @ColumnInfo(name = "last_modifier")
    val lastModifier: Long?,
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean?,
    @ColumnInfo(name = "latest_view")
    val latestView: Long?,
    @ColumnInfo(name = "is_user_interacted")
    val isUserInteracted: Boolean?,
    @ColumnInfo(name = "current_page_index")
    val currentPageIndex: Int?
)
