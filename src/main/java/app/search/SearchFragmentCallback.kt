/*
 * Routes SearchFragment callbacks by idx. Each branch casts the untyped argument to the type it
 * expects and returns Unit. Branch 0 passes an ad event to observeBilling with a follow-up
 * callback of idx 3. Branch 1 replaces pdfFiles with name-sorted results and refilters. The other
 * branches refresh adapter rows, open the options sheet, toggle the ad loading UI, apply a history
 * entry, or delete one.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.action.OpenPdfOptionBottomSheet
import app.screen.ErrorResult
import app.screen.UiResource
import app.screen.UiResourceSuccess
import app.filesort.FileNameAscComparator
import com.elnetra.featuremain.filemanager.domain.PdfFile
import app.ads.events.FullScreenAdEvent
import kotlinx.coroutines.launch
import app.ads.AdUi

class SearchFragmentCallback(val fragment: SearchFragment, val idx: Int) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {

        when (idx) {
            0 -> {
                // Each branch's cast throws ClassCastException if a caller pairs an idx with the
                // wrong argument type.
                p0 as FullScreenAdEvent
                fragment.observeBilling(event = p0, actionPlace = "back_in_search", action = SearchFragmentCallback(fragment, 3))
                return Unit
            }
            1 -> {
                p0 as UiResource
                when (p0) {
                    is UiResource.Loading -> {}
                    is ErrorResult -> {}
                    is UiResourceSuccess<*> -> {
                        // The list is sorted before pdfFiles is replaced, so filterFiles works on
                        // name-ordered files.
                        val res = (p0.data as Iterable<PdfFile>).sortedWith(FileNameAscComparator())
                        fragment.pdfFiles.clear()
                        fragment.pdfFiles.addAll(res)
                        // Reapplies the current text immediately with false, unlike the debounced
                        // path, which passes true.
                        fragment.filterFiles(fragment.searchText, false)
                    }
                }
                return Unit
            }
            2 -> {
                p0 as Unit
                val adapter = fragment.pdfFileAdapter
                // Spans every item in the differ's current list and passes the payload string so
                // binding can apply a partial update.
                adapter.notifyItemRangeChanged(0, adapter.differ.currentList.size, "PAYLOAD_UPDATE_LOCK_STATE")
                return Unit
            }
            3 -> {
                p0 as Int
                fragment.viewModel.handleEvent()
                return Unit
            }
            4 -> {
                fragment.sendEvent(OpenPdfOptionBottomSheet(p0 as PdfFile))
                return Unit
            }
            5 -> {
                p0 as Boolean
                // A detached fragment has no activity, so the branch returns without touching the
                // loading UI.
                val activity = fragment.activity ?: return Unit
                if (p0) {
                    AdUi.showLoading(activity)
                } else {
                    AdUi.dismissLoading(activity)
                }
                return Unit
            }
            6 -> {
                p0 as String
                fragment.binding.edSearch.setText(p0)
                fragment.searchHistoryViewModel.addSearch(p0)
                return Unit
            }
            else -> {
                p0 as String
                val vm = fragment.searchHistoryViewModel
                val history = vm.loadHistory()
                // History is rewritten only when the entry exists: it is removed from the loaded
                // list, which is then persisted asynchronously.
                if (history.contains(p0)) {
                    history.remove(p0)
                    vm.viewModelScope.launch { WriteHistoryJob(vm, history) }
                }
                return Unit
            }
        }
    }
}
