package requests

import android.content.ContentResolver

/** A photo to read: its path, through [resolver] where the path is a content address. */
data class ImageRequest(val resolver: ContentResolver, val uri: String)
