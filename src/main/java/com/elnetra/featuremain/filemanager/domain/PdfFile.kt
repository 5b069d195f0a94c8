/*
 * Holds one document entry for the file lists. Constructor fields travel through a Parcel, while
 * fields declared in the body stay with the instance. fileKind picks a FileType by testing the
 * path in a fixed order. writeToParcel and CREATOR must handle the same fields in the same order.
 * latestView is written after a presence flag so that a null value survives.
 */
package com.elnetra.featuremain.filemanager.domain

import android.os.Parcel
import android.os.Parcelable
import app.filemanager.FileType
import com.elnetra.featuremain.constant.TypePdfItem
import java.util.Date

data class PdfFile(
    var fileName: String,
    @JvmField var filePath: String,
    var fileSize: Long = 0,
    val lastModifier: Date = Date(),
    @JvmField var isFavorite: Boolean = false,
    @JvmField var latestView: Date? = null,
    var isUserInteracted: Boolean = false,
    var currentPageIndex: Int = 0,
) : Parcelable {

    // Fields declared in the body are not parcelled.

    /**
     * The ad state shown by an ad row; null on document rows.
     */
    var category: Any? = null

    var thumbnail: String? = null

    var viewState: TypePdfItem = TypePdfItem.Pdf

    /** The file's key in the lists: its path. */
    val id: String get() = filePath

    /**
     * Like the other body fields, this is left out of equals, hashCode and copy, so two entries
     * with the same constructor values compare equal whatever their page data holds.
     */
    var pageCount: Int = -1

    var lastPageIndex: Int = -1

    /**
     * This is recomputed on each read, and the first check that passes wins. A path that matches
     * none of the four checks still yields PdfFileType.
     */
    val fileKind: FileType
        get() = when {
            FileTypeChecks.isPdf(filePath) -> FileType.PdfFileType.INSTANCE
            FileTypeChecks.isExcel(filePath) -> FileType.ExcelFileType.INSTANCE
            FileTypeChecks.isWord(filePath) -> FileType.WordFileType.INSTANCE
            FileTypeChecks.isPpt(filePath) -> FileType.PptFileType.INSTANCE
            else -> FileType.PdfFileType.INSTANCE
        }

    /**
     * This is true only when the PDF check passes, which is the same test as the first branch of
     * fileKind.
     */
    fun isLocal(): Boolean = FileTypeChecks.isPdf(filePath)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(filePath)
        dest.writeLong(fileSize)
        // Dates are stored as epoch milliseconds, and CREATOR rebuilds the Date from that long.
        dest.writeLong(lastModifier.time)
        dest.writeInt(if (isFavorite) 1 else 0)
        // A flag marks whether latestView follows, so null survives the round trip.
        dest.writeInt(if (latestView != null) 1 else 0)
        // The long is written only when the flag is 1, so the reader must test the flag before it
        // reads the long.
        latestView?.let { dest.writeLong(it.time) }
        dest.writeInt(if (isUserInteracted) 1 else 0)
        dest.writeInt(currentPageIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdfFile> {
            // Values are read in exactly the order writeToParcel wrote them, so any change on one
            // side must be mirrored on the other. A null string comes back as an empty string.
            override fun createFromParcel(source: Parcel) = PdfFile(
                fileName = source.readString().orEmpty(),
                filePath = source.readString().orEmpty(),
                fileSize = source.readLong(),
                lastModifier = Date(source.readLong()),
                isFavorite = source.readInt() != 0,
                latestView = if (source.readInt() != 0) Date(source.readLong()) else null,
                isUserInteracted = source.readInt() != 0,
                currentPageIndex = source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<PdfFile>(size)
        }
    }
}
