package app.filemanager

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FileListViewModel @Inject constructor() : ViewModel(){
    /**
     * Plain field, not observable; readers see only its current value.
     */
    var isLoading: Boolean = false
}
