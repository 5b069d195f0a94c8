/*
 * Writes a cropped bitmap as a PNG, named by the current time to the millisecond, into a cache
 * folder under the app's external files directory. It then appends that file's path as an Image to
 * pagesState. Each call counts toward savedCount, and once the count reaches the batch size,
 * resetProcessed is launched.
 */
package app.scanner.crop

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/** Stores a cropped page in the app cache and appends it to the page list. */
internal fun CropViewModel.saveCroppedBitmap(bitmap: Bitmap, size: Int) {
    savedCount++
    val file = File(app.getExternalFilesDir(null), "ImageCropResultCache")
    if (!file.exists()) {
        file.mkdirs()
    }
    val file2 = File(
        file,
        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".png"
    )
    FileOutputStream(file2).use { fileOutputStream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    }

    val absolutePath = file2.absolutePath

    val image = Image(absolutePath)

    val list = arrayListOf(image)
    val pageResult = pagesState.value
    val arrayList = (if (pageResult is UiResourceSuccess<*>) pageResult.data as List<Image> else ArrayList()).toMutableList()
    arrayList.addAll(list)
    // Assigning a new list makes pagesState emit; if the state was not a success, the list holds
    // just this page.
    pagesState.value = UiResourceSuccess(arrayList)
    if (savedCount == size) {
        viewModelScope.launch { resetProcessed() }
    }
}
