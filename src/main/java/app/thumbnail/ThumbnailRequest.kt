package app.thumbnail

import android.graphics.Bitmap

/** A photo whose page is looked for. */
data class ThumbnailRequest(val bitmap: Bitmap)
