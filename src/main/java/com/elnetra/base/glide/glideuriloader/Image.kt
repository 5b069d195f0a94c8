/*
 * Describes one media item by its path, media id, uri, bucket and timestamp, and carries mutable
 * editing state alongside it: filter group and index, points, progress, and min and max values.
 * Identity depends only on the path, or on the timestamp when the path is empty. Hand-written
 * parceling keeps just the five constructor values.
 */
package com.elnetra.base.glide.glideuriloader

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dorvetor.nortarex.model.FilterGroup
import kotlinx.parcelize.IgnoredOnParcel
import kotlin.math.abs

data class Image(
    val path: String = "",
    val mediaId: Long? = null,
    val uri: Uri? = null,
    val bucketId: String = "",
    val timestamp: Long? = null,
) : Parcelable {

    @IgnoredOnParcel
    var mediaType: PageEvent = PageEvent.PageImage.INSTANCE

    @IgnoredOnParcel
    var filterGroup: FilterGroup? = null

    @IgnoredOnParcel
    var filterIndex: Int = 0

    @IgnoredOnParcel
    var points: ArrayList<Pair<Double, Double>> = arrayListOf(Pair(0.0, 0.0))

    @IgnoredOnParcel
    var progress = 0f

    @IgnoredOnParcel
    var minValue: Double? = 0.0

    @IgnoredOnParcel
    var maxValue: Double? = 0.0

    /**
     * mediaId, uri, bucketId and all mutable fields are ignored. Two path-less images with null
     * timestamps count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (Image::class.java != other?.javaClass) {
            return false
        }
        if (path.isEmpty()) {
            return timestamp == (other as? Image)?.timestamp
        }
        return path == (other as? Image)?.path
    }

    /**
     * Makes the same choice as equals, so equal images hash alike. For the path "a", the result is
     * 1 byte plus 97, giving 98.
     */
    override fun hashCode(): Int {
        // Uses the path when present, otherwise the timestamp; abs keeps the result non-negative
        // except for Int.MIN_VALUE.
        return abs(if (path.isEmpty()) (timestamp?.hashCode() ?: 0) else path.toByteArray(Charsets.UTF_8).size + path.hashCode())
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel. writeValue lets null ids
     * and timestamps round-trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeValue(mediaId)
        dest.writeParcelable(uri, flags)
        dest.writeString(bucketId)
        dest.writeValue(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // A null string reads back as empty. The mutable editing fields come back at their
            // defaults, for example filterIndex 0 and a single (0.0, 0.0) point.
            override fun createFromParcel(source: Parcel) = Image(
                source.readString().orEmpty(),
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readParcelable(Uri::class.java.classLoader),
                source.readString().orEmpty(),
                source.readValue(Long::class.java.classLoader) as Long?,
            )

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}
