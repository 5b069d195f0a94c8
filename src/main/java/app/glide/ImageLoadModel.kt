package app.glide

import android.graphics.Bitmap
import com.dorvetor.nortarex.model.FilterType

/** What a filter's thumbnail is drawn from: the page (or the sample image), and the filter at its strength. */
data class ImageLoadModel(
    val bitmap: Bitmap,
    val imagePath: String,
    val filterType: FilterType,
    val filterPath: String?,
    val progress: Int,
)
