/*
 * Sends an ImageRequest for path through the fragment's gestureHelper; the result callback hands
 * the loaded image to a ScannerCornerFunction built beforehand with the given corners, so those
 * corners apply to whatever image arrives.
 */
package app.scanner.crop

import android.content.ContentResolver
import corners.Corners
import requests.ImageRequest

/**
 * Reads the page's photo; once read, its stored corners are fitted to it (or the whole photo is
 * taken) and shown ([ScannerCornerFunction]). The Kotlin source of ImageLoadLambda.
 */
internal fun ImageCropFragment.cropImage(path: String, contentResolver: ContentResolver, corners: Corners) {
    val show = ScannerCornerFunction(this, corners)
    gestureHelper.execute(ImageRequest(contentResolver, path)) { result ->
        // A page replaced (a retake) before its photo was read has no view left to show it in.
        if (view != null) show(result)
    }
}
