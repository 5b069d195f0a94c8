/*
 * Stores one scan folder as a row of the scan_folder table keyed by folderId, and passes it
 * through a Parcel. The four constructor fields are written in order, and CREATOR reads them back
 * positionally into the constructor. sortOrder comes back as 0 after a parcel round trip.
 */
package com.elnetra.featuremain.filemanager.domain.scanfolder

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "scan_folder")
data class ScanFolder(
    @PrimaryKey
    val folderId: Long,
    val folderPath: String,
    val displayName: String,
    val lastModified: Long,
) : Parcelable {

    /**
     * Declared outside the constructor, so it is neither parcelled, stored, nor part of equals,
     * hashCode or copy.
     */
    @Ignore
    var sortOrder: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(folderId)
        dest.writeString(folderPath)
        dest.writeString(displayName)
        dest.writeLong(lastModified)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanFolder> {
            // Arguments are positional, so the read order must match the write order. Null strings
            // become empty strings.
            override fun createFromParcel(source: Parcel) = ScanFolder(
                source.readLong(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<ScanFolder>(size)
        }
    }
}
