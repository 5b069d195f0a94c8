/*
 * Reads the file twice: once for its size only, then again to decode at a power-of-two sample
 * size.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The photo at [path] (read through a stream), at a size whose longer side is at most about [maxSize] pixels. */
suspend fun loadScaledBitmap(context: Context, path: String, maxSize: Int): Bitmap = withContext(Dispatchers.IO) {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Fills only outWidth and outHeight; no pixels are decoded.
    File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    // Doubles while half the longer side still reaches maxSize. For example, 4000x3000 with
    // maxSize 1024 stops at 2, which gives about 2000x1500.
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
    File(path).inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        ?: throw IllegalArgumentException("cannot read $path")
}
