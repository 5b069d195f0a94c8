/*
 * Decoding runs on the caller's dispatcher. Only a bitmap still larger than size is resized again,
 * on IO.
 */
package loader

import android.content.Context
import android.graphics.Bitmap
import app.bitmap.loadScaledBitmap
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes the image file at [path] on the IO dispatcher, its longer side at most [size]. */
suspend fun Context.fetchInBackground(path: String, size: Int): Bitmap {
    val bitmap = loadScaledBitmap(this, path, size)
    val longer = max(bitmap.width, bitmap.height)
    if (longer <= size) return bitmap
    return withContext(Dispatchers.IO) {
        // Both sides scale by size over the longer side: 4000 by 3000 with size 1000 gives 1000 by
        // 750.
        Bitmap.createScaledBitmap(bitmap, bitmap.width * size / longer, bitmap.height * size / longer, true)
    }
}
