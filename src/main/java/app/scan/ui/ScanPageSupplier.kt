package app.scan.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fragment actions selected by [kind]: 0 closes, 1 saves the current page order,
 * otherwise returns the parent fragment.
 */
class ScanPageSupplier(private val fragment: ScanSortFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.close()
                Unit
            }
            1 -> {
                val viewModel = fragment.viewModel
                // The list is captured now, so later reorders are not part of this save.
                val list = fragment.adapter.currentList
                // Runs in the view model's scope, so the save is not tied to the fragment's
                // lifetime.
                viewModel.viewModelScope.launch {
                    viewModel.saveImages(list)
                }
                Unit
            }
            else -> fragment.requireParentFragment()
        }
    }
}
