package solverex

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import dagger.hilt.android.lifecycle.HiltViewModel
import executors.AppExecutors
import filters.FilterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
}
