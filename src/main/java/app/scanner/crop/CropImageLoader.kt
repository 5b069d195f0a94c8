package app.scanner.crop

import android.content.ContentResolver
import corners.Corners
import requests.ImageRequest

/**
 * Reads the page's photo; once read, its stored corners are fitted to it (or the whole photo is
 * taken) and shown ([ScannerCornerFunction]). The Kotlin source of ImageLoadLambda.
 */
internal fun ImageCropFragment.cropImage(path: String, contentResolver: ContentResolver, corners: Corners) {
    gestureHelper.execute(ImageRequest(contentResolver, path), ScannerCornerFunction(this, corners))
}
