/*
 * Provides no-argument SearchFragment actions by idx: parent lookup, a viewModel event, clearing
 * the box, saving the typed query or wiping history.
 */
package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchFragmentLambda(val fragment: SearchFragment, val idx: Int) : Function0<Any> {
    override fun invoke(): Any {

        when (idx) {
            0 -> {
                return fragment.requireParentFragment()
            }
            1 -> {
                fragment.viewModel.handleEvent()
                return Unit
            }
            2 -> {
                fragment.binding.edSearch.setText("")
                return Unit
            }
            3 -> {
                // Trimming keeps leading or trailing spaces out of saved history.
                fragment.searchHistoryViewModel.addSearch(fragment.binding.edSearch.text.toString().trim())
                return Unit
            }
            else -> {
                val vm = fragment.searchHistoryViewModel
                // The empty list is written asynchronously, so publishHistory runs without waiting
                // for that write.
                vm.viewModelScope.launch { WriteHistoryJob(vm, ArrayList()) }
                vm.publishHistory()
                return Unit
            }
        }
    }
}
