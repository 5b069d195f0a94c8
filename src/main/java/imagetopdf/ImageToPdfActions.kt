/*
 * Extensions on ImageToPdfViewModel that read and edit its image list and run the conversion.
 * Every edit copies the current list and puts the new list in place through setImages, never
 * changing the held list itself. convert sets a loading state, waits for a CompleteSingle among
 * the view model's events, and only then reports success and asks the screen to open the result.
 */
package imagetopdf

import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.elnetra.base.glide.glideuriloader.Image
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.pdf.CompleteSingle
import app.pdf.ExportState
import app.screen.UiResource
import app.screen.UiResourceSuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The chosen images, in page order. */
val ImageToPdfViewModel.files: Flow<ArrayList<Image>>
    get() = items.map { it.items }

/** Conversion progress and its result. */
val ImageToPdfViewModel.progressFlow: MutableSharedFlow<ExportState>
    get() = events

/** Replaces the chosen images with [images], in that order. */
fun ImageToPdfViewModel.setImages(images: List<Image>) {
    mutableItems.value = app.base.ListData(ArrayList(images))
}

/** Opens the picker to add more images. */
fun ImageToPdfViewModel.addImages() {
    sendEvent(ShowDetail(false))
}

/** Takes [image] out of the chosen images. */
fun ImageToPdfViewModel.deletePdf(image: Image) {
    // Removes every entry equal to image, so duplicates all go together.
    setImages(items.value.items.filter { it != image })
}

/** Moves the image at [from] to [to]. */
fun ImageToPdfViewModel.moveImage(from: Int, to: Int) {
    val images = ArrayList(items.value.items)
    // The image is removed before it is added, so to is an index in the shorter list: moving 0 to
    // 2 in A, B, C, D gives B, C, A, D.
    images.add(to, images.removeAt(from))
    setImages(images)
}

/** Writes the chosen images, one per page, into a new PDF under Documents. */
fun ImageToPdfViewModel.convert() {
    val images = ArrayList(items.value.items)
    // With nothing chosen, no file is made and the state does not change.
    if (images.isEmpty()) return
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    dir.mkdirs()
    // Named from the local time to the second, in a fixed US-locale pattern.
    val name = "ImageToPdf_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".pdf"
    stateFlow.value = UiResource.Loading()
    viewModelScope.launch {
        // Subscribed before saving starts, so the result is not missed.
        launch(start = CoroutineStart.UNDISPATCHED) {
            // Only the first CompleteSingle counts; the collector stops after it.
            val result = events.filterIsInstance<CompleteSingle>().first()
            stateFlow.value = UiResourceSuccess(result.pdfFile)
            sendEvent(OpenConvertSuccess(result.pdfFile))
        }
        // Both coroutines run in viewModelScope, so clearing the view model cancels both the save
        // and the wait.
        SavePdfCoroutine(this@convert, File(dir, name), images, fileLoaderManager.context).invoke(this)
    }
}
