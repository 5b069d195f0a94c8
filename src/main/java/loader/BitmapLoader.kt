package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes the image file at [path] on the IO dispatcher, its longer side at most [size]. */
@Suppress("UnusedReceiverParameter")
suspend fun Context.fetchInBackground(path: String, size: Int): Bitmap = withContext(Dispatchers.IO) {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) sample *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    val bitmap = File(path).inputStream().use { BitmapFactory.decodeStream(it, null, options) }
        ?: throw IllegalArgumentException("Cannot decode $path")
    val longer = max(bitmap.width, bitmap.height)
    if (longer <= size) {
        bitmap
    } else {
        Bitmap.createScaledBitmap(bitmap, bitmap.width * size / longer, bitmap.height * size / longer, true)
    }
}
