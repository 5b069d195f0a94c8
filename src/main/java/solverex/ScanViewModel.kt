package solverex

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorvetor.nortarex.model.FilterGroup
import com.elnetra.base.glide.glideuriloader.Image
import androidx.lifecycle.ViewModel
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.threading.AppExecutors
import filters.FilterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ScanFolderRepository
import app.repository.ScanImageRepository

@HiltViewModel
class ScanViewModel @Inject constructor(
    val filterHelper: FilterHelper,

    val scanFolderRepository: ScanFolderRepository,

    val scanImageRepository: ScanImageRepository,

    val executor: AppExecutors
) : ViewModel() {
    /**
     * Holds the decoded preview bitmaps in image order. LoadImageBitmapsJob replaces the whole
     * list.
     */
    val previewBitmaps = MutableStateFlow<MutableList<Bitmap>>(arrayListOf())

    val scanImages = MutableStateFlow<ArrayList<ScanImage>>(arrayListOf())

    /**
     * There is no replay or buffer. A folder emitted with no collector is dropped, and with
     * collectors emit suspends until they receive it.
     */
    val scanFolderChannel = MutableSharedFlow<ScanFolder>()

    /** The pages being edited, as the scanner handed them on; the save writes these. */
    var pages: List<Image> = emptyList()

    /** The group the pages are shown and saved with. */
    var filterGroup: FilterGroup? = null

    /** The pages with the group last tried, one bitmap per page in page order. */
    val filterSelected = MutableStateFlow<List<Bitmap>>(emptyList())

    /** The pages with the group last applied (the default filter, or an adjust's Apply). */
    val filterApplied = MutableStateFlow<List<Bitmap>>(emptyList())

    /** A new preview of the pages. */
    val previewState = filterSelected

    private var filterJob: Job? = null

    /** Takes the scanner's pages and decodes them for the preview. */
    suspend fun listenForNewPage(images: List<Image>, activity: FragmentActivity) {
        pages = images
        LoadImageBitmapsJob(images, this, activity)()
    }

    /** Renders the pages with [group]; [onLoading] is told while it runs. */
    fun applyFilter(group: FilterGroup, onLoading: ((Boolean) -> Unit)?, applied: Boolean = false) {
        filterGroup = group
        filterJob?.cancel()
        onLoading?.invoke(true)
        filterJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val bitmaps = withContext(
                Dispatchers.Default,
                ApplyFilterGroupLambda(this@ScanViewModel, group, null) as suspend CoroutineScope.() -> List<Bitmap>,
            )
            filterSelected.value = bitmaps
            if (applied) filterApplied.value = bitmaps
            onLoading?.invoke(false)
        }
    }

    fun applyDefaultFilter(group: FilterGroup, onLoading: ((Boolean) -> Unit)?) = applyFilter(group, onLoading, true)

    /** Keeps the adjusted pages as the applied ones. */
    fun saveAdjust(group: FilterGroup) {
        filterGroup = group
        filterApplied.value = filterSelected.value
    }

    /** Writes the pages, with the group and each page's turn, to a new scan folder or the one pages are added to. */
    fun saveImages(activity: FragmentActivity) {
        viewModelScope.launch {
            pages.forEach { it.filterGroup = filterGroup }
            // Pages added from a scan's preview (add page) go into that scan's folder.
            val folder = ViewModelProvider(activity)[ScannerViewModel::class.java].addPageFolder
            withContext(Dispatchers.IO) { SaveScanImagesJob(folder, activity, pages, this@ScanViewModel)() }
        }
    }
}
