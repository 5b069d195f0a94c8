package com.elnetra.featuremain.ui.scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elnetra.base.glide.glideuriloader.Image
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.ScanFolderRepository
import app.scan.ui.ScanImageComparator
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import app.screen.BaseEventViewModel
import app.screen.UiResource
import app.screen.UiResourceSuccess
import app.threading.AppExecutors
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

@HiltViewModel
class ScannerViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    val executor: AppExecutors,
    val scanFolderRepository: ScanFolderRepository
) : BaseEventViewModel(remoteConfigRepository, handle) {
    /**
     * Starts as null, meaning no path is pending.
     */
    private val pendingPathState = MutableStateFlow<String?>(null)
    val pendingPath = pendingPathState.asStateFlow()

    private val imagesState = MutableStateFlow<UiResource>(UiResourceSuccess<List<Image>>(arrayListOf()))
    val images = imagesState.asStateFlow()

    /**
     * Status starts as Loading with value 0 until a result is posted.
     */
    private val statusState = MutableStateFlow<UiResource>(UiResource.Loading(0))
    val status = statusState.asStateFlow()

    val eventChannel = MutableSharedFlow<Any>()
    val events = eventChannel.asSharedFlow()
    private val effectFlow = MutableSharedFlow<Any>()
    val effects = effectFlow.asSharedFlow()

    /**
     * The view model's default handling is to ask the activity to finish.
     */
    override fun handleEvent() {
        sendEvent(ScannerEvent.FinishEvent)
    }

    /**
     * Any non-success state, such as loading or error, is treated as an empty list, so callers
     * never have to handle null.
     */
    fun getCurrentImages(): List<Image> = when (val imgs = images.value) {
        is UiResourceSuccess<*> -> imgs.data as List<Image>
        else -> arrayListOf()
    }

    fun setImages(imgs: List<Image>) {
        imagesState.value = UiResourceSuccess(imgs)
    }

    /**
     * A new list is built on each change so the StateFlow sees a new value and emits; changing the
     * current list in place would not trigger collectors.
     */
    fun addImages(images: List<Image>) {
        val newData = getCurrentImages().toMutableList().apply { addAll(images) }
        imagesState.value = UiResourceSuccess(newData)
    }

    fun removeImage(image: Image) {
        // remove drops only the first equal image; when the image is absent the list is unchanged
        // but a new success value is still emitted.
        val newData = getCurrentImages().toMutableList().apply { remove(image) }
        imagesState.value = UiResourceSuccess(newData)
    }

    /**
     * Turns the page 90 degrees counter-clockwise, the turn the edit step's save applies, and tells
     * the page screens which page turned.
     */
    fun rotateImage(position: Int) {
        val image = getCurrentImages().getOrNull(position) ?: return
        image.progress = (image.progress - 90) % 360
        viewModelScope.launch { effectFlow.emit(position) }
    }

    /** The folder the preview shows, with its pages, each time the scan tables change. */
    val folderState = MutableStateFlow<UiResource>(UiResource.Loading())

    /** The preview's pages, in their display order. */
    val previewPagesLiveData = MutableLiveData<List<ScanImage>>()

    /** The folder that the next capture adds its pages to (add page), null for a new scan. */
    var addPageFolder: ScanFolder? = null

    private var previewJob: Job? = null

    /** Loads [scanFolder] with its pages for the preview and the sort screen, and follows its changes. */
    fun getScanPreviewData(scanFolder: ScanFolder) {
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            scanFolderRepository.load(scanFolder.folderId).collect {
                folderState.value = UiResourceSuccess(it)
                previewPagesLiveData.value = it.images.sortedWith(ScanImageComparator())
            }
        }
    }

    /** Keeps [scanFolder] as the folder that the next capture adds its pages to. */
    fun prepareAddPage(scanFolder: ScanFolder) {
        addPageFolder = scanFolder
    }
}
