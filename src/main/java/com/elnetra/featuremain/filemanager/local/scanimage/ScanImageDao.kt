package com.elnetra.featuremain.filemanager.local.scanimage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

@Dao
interface ScanImageDao {
    /** Images with imageId 0 get a new id; others replace the row with their id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImages(images: List<ScanImage>)

    /** Deletes by imageId. */
    @Delete
    fun deleteImages(images: List<ScanImage>)
}
