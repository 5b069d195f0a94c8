package app.scanner.crop

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.ui.scanner.scanner.area.Failure
import corners.Corners
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import processing.ImageProcessor

@HiltViewModel
class CropViewModel @Inject constructor(val app: Application) :
    ViewModel() {
    /**
     * Crops finished in the current batch; resetProcessed sets it back to zero.
     */
    var savedCount = 0
    var pageCount = 0
    private val processor = ImageProcessor()
    val cornersState = MutableSharedFlow<String>()
    val cornersFlow = cornersState.asSharedFlow()

    val enabledState = MutableSharedFlow<Pair<Boolean, String>>()
    val enabledFlow = enabledState.asSharedFlow()

    val loadingState = MutableSharedFlow<Boolean>()
    val loadingFlow = loadingState.asSharedFlow()

    /**
     * Starts as an empty success so savers can append without a null check.
     */
    val pagesState = MutableStateFlow<UiResource>(UiResourceSuccess<List<Image>>(arrayListOf()))
    val pagesFlow = pagesState.asStateFlow()

    /**
     * Each call starts its own coroutine, so pages may finish and be appended in any order.
     */
    fun cropBitmap(bitmap: Bitmap, corners: Corners, size: Int) {
        pageCount = size
        viewModelScope.launch {
            val result = processor.crop(bitmap, corners)
            // A failed page still counts toward the batch (handleFailure), so the batch completes.
            result.fold(::handleFailure) { saveCroppedBitmap(it, size) }
        }
    }

    /** Turns the page of [path] a quarter (its page screen turns it). */
    fun rotate(path: String) {
        viewModelScope.launch { cornersState.emit(path) }
    }

    /** Auto crop on (the detected corners) or off (the whole photo) for the page of [path]. */
    fun setAutoCrop(enabled: Boolean, path: String) {
        viewModelScope.launch { enabledState.emit(enabled to path) }
    }

    /**
     * A page that could not be cropped is logged and left out of the pages; it still counts toward
     * the batch.
     */
    fun handleFailure(failure: Failure) {
        Log.e("CropViewModel", failure.message, failure.cause)
        savedCount++
        if (savedCount == pageCount) viewModelScope.launch { resetProcessed() }
    }
}
