/*
 * Decodes an image from a content uri or a file path on the IO dispatcher. The result goes to the
 * caller on the main thread: Right with the bitmap, or Left with a Failure.
 */
package gesture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import arrow.core.Either
import com.elnetra.featuremain.ui.scanner.scanner.area.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import requests.ImageRequest

/**
 * Reads a page's photo off the main thread and hands the result, the bitmap or why it could not be
 * read, to the caller on the main thread.
 */
class GestureHelper {
    fun execute(request: ImageRequest, onResult: (Either<Failure, Bitmap>) -> Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            onResult(withContext(Dispatchers.IO) { load(request) })
        }
    }

    private fun load(request: ImageRequest): Either<Failure, Bitmap> = try {
        // A string that starts with content: is opened through the resolver; anything else is read
        // as a file path.
        val bitmap = if (request.uri.startsWith("content:")) {
            request.resolver.openInputStream(Uri.parse(request.uri))?.use { BitmapFactory.decodeStream(it) }
        } else {
            File(request.uri).inputStream().use { BitmapFactory.decodeStream(it) }
        }
        // A null stream or an image that cannot be decoded leaves bitmap null, and the result is
        // then Left.
        if (bitmap != null) Either.Right(bitmap) else Either.Left(Failure("cannot read ${request.uri}"))
    } catch (e: Exception) {
        // Any exception, such as a missing file or a denied read, becomes Left carrying the cause.
        Either.Left(Failure("cannot read ${request.uri}", e))
    }
}
