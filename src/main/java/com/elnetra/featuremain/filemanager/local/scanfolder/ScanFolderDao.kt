package com.elnetra.featuremain.filemanager.local.scanfolder

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder

@Dao
interface ScanFolderDao {
    /** Keeps an existing folder with the same id; returns -1 then, else the new row id. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFolder(folder: ScanFolder): Long

    @Delete
    fun deleteFolder(folder: ScanFolder)
}
