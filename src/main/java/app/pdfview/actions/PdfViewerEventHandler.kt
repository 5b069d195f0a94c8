/*
 * Handles the viewer's flow events for BasePdfViewerActivity, with the kind set at construction
 * choosing the handling: back-click ad events, bottom ad UI results, reopen-app full-screen ad
 * state, or a search follow-up for any other kind. Each value is cast with as to the type its kind
 * expects, so pairing a kind with the wrong flow throws a cast exception.
 */
package app.pdfview.actions

import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.flow.FlowCollector
import actions.BackClickAction
import ads.AdFetchKey
import ads.BillingEvent
import ads.ConsentKey
import ads.EditorActionResult
import ads.FullScreenAdEvent
import views.ViewUtils
import app.ads.AdUi

// Kind selects which of the viewer's flows this collector handles.
public class PdfViewerEventHandler(
    private val activity: BasePdfViewerActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as BillingEvent
                activity.handleAdClick(event, "back_in_view_pdf", BackClickAction(activity, 19))
            }
            1 -> {
                val action = value as EditorActionResult
                activity.bindAdUiResource(activity.binding.layoutBannerNative, action, "view_pdf_bottom")
            }
            2 -> {
                val event = value as FullScreenAdEvent
                // An AdFetchKey for reopen_app marks the reopen ad as showing. A ConsentKey for
                // reopen_app clears that flag and exits the viewer if resumePage is set.
                if (event is AdFetchKey) {
                    if (event.key == "reopen_app") {
                        activity.isReopenAdShowing = true
                    }
                } else if (event is ConsentKey && event.key == "reopen_app") {
                    activity.isReopenAdShowing = false
                    if (activity.resumePage) {
                        activity.handleExit()
                    }
                }
            }
            else -> {
                // With no core, the page count is null and only the loading indicator is
                // dismissed.
                val core = activity.muPdfCore?.countPages()
                if (core == null) {
                    AdUi.dismissLoading(activity)
                } else {
                    val currentPage = activity.viewModel.fileRepository.pageIndex
                    // A missing search result gives -1, which the branch below treats as no match;
                    // otherwise that key position is selected and its child index is reset to 0.
                    val keyPos = SearchTaskResult.Companion.get()?.getPositionResultSearchNearCurrentPage(currentPage, core) ?: -1
                    SearchTaskResult.Companion.get()?.let { searchResult ->
                        searchResult.keyPositionSelect = keyPos
                        searchResult.childPositionSelect = 0
                    }
                    if (keyPos == -1) {
                        activity.updateSearchStatusLabel(false)
                    } else {
                        // Tablets show the search view and bar inside the search panel; other
                        // devices show the separate search bar holder.
                        if (ViewUtils.isTablet(activity)) {
                            ViewUtils.show(activity.binding.searchPanel.searchView)
                            ViewUtils.show(activity.binding.searchPanel.searchBar)
                        } else {
                            ViewUtils.show(activity.binding.searchBarHolder)
                        }
                        activity.selectSearchResult(keyPos)
                    }
                    AdUi.dismissLoading(activity)
                }
            }
        }
    }
}
