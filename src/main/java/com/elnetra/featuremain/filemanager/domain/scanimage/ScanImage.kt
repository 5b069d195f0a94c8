package com.elnetra.featuremain.filemanager.domain.scanimage

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All four fields are parcelled and compared by equals; folderOwnerId links the image to its
 * folder. An imageId of 0 lets the database assign the next id on insert.
 */
@Entity(tableName = "scan_image")
data class ScanImage(
    @PrimaryKey(autoGenerate = true)
    val imageId: Long,
    val filePath: String,
    val folderOwnerId: Long,
    val displayOrder: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(imageId)
        dest.writeString(filePath)
        dest.writeLong(folderOwnerId)
        dest.writeInt(displayOrder)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanImage> {
            override fun createFromParcel(source: Parcel) = ScanImage(
                source.readLong(),
                source.readString().orEmpty(),
                source.readLong(),
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ScanImage>(size)
        }
    }
}
