package com.elnetra.featuremain.filemanager.local.pdf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Blocking calls; callers move them off the main thread.
 */
@Dao
interface FileEntityDao {
    @Query("SELECT * FROM FileEntity")
    fun getAllFiles(): List<FileEntity>

    /** Null when no row has this path. */
    @Query("SELECT * FROM FileEntity WHERE file_path == :filePath")
    fun getFile(filePath: String): FileEntity?

    /** Replaces the row with the same path, so this also serves as update. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(file: FileEntity)

    /** LIKE treats % and _ in the path as wildcards, so one call can delete several rows. */
    @Query("DELETE FROM FileEntity WHERE file_path LIKE :filePath")
    fun deleteFile(filePath: String)
}
