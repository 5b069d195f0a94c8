/*
 * Saves a reordered list of scan images and then signals completion on a shared flow that
 * ScanSortFragment collects.
 */
package app.scan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ScanImageRepository
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScanSortViewModel @Inject constructor(
    private val scanImageRepository: ScanImageRepository,
) : ViewModel() {

    /**
     * Has no replay or buffer, so an emission is lost if nothing is collecting at that moment.
     */
    private val _state = MutableSharedFlow<Unit>()
    val state: SharedFlow<Unit> = _state.asSharedFlow()

    fun sort(list: List<ScanImage>) {
        // The emit runs only after updateSort returns, so if the update throws, no completion is
        // signalled.
        viewModelScope.launch {
            scanImageRepository.updateSort(list)
            _state.emit(Unit)
        }
    }
}
