/*
 * Dispatches a value-taking callback on a select-PDF fragment by kind. Its jobs are refreshing
 * lock state, applying selection results, toggling the ad loading UI, forwarding clicks and ad
 * events, and reloading the file list. The expected value type depends on kind and is cast without
 * checks, so a wrong pairing throws ClassCastException. Kind 6 passes a new kind-2 handler as its
 * callback, so that callback dismisses the loading UI. The final branch hands successful results
 * to FileSelectionCollector.
 */
package app.pdf

import androidx.lifecycle.lifecycleScope
import app.ads.events.FullScreenAdEvent
import app.screen.ErrorResult
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.launch
import app.ads.AdUi

class FragmentUpdateHandler(
    private val fragment: BaseSelectPdfFragment<*, *>,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = fragment.pdfFileAdapter
                // Sends a payload over the whole current range. A list of 3 items gives positions
                // 0 to 2, and an empty list gives a zero-length range.
                adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_UPDATE_LOCK_STATE")
            }

            1 -> {
                val result = value as UiResource
                if (result is UiResourceSuccess<*>) {
                    // Copies the result data into a new ArrayList, so the adapter and the
                    // selection update share one list separate from the result's collection.
                    val mutableList = ArrayList(result.data as Collection<PdfFile>)
                    fragment.pdfFileAdapter.selectedFiles = mutableList
                    fragment.updateSelection(mutableList)
                }
            }

            2 -> {
                AdUi.dismissLoading(fragment.requireActivity())
            }

            3 -> {
                fragment.updateSelection(value as List<PdfFile>)
            }

            4 -> {
                fragment.onFileClicked(value as PdfFile)
            }

            5 -> {
                val isEnabled = value as Boolean
                // True shows the loading UI and false dismisses it. Neither happens when the
                // fragment currently has no activity.
                if (isEnabled) {
                    val activity = fragment.activity
                    if (activity != null) {
                        AdUi.showLoading(activity)
                    }
                } else {
                    val activity2 = fragment.activity
                    if (activity2 != null) {
                        AdUi.dismissLoading(activity2)
                    }
                }
            }

            6 -> {
                fragment.handleAdResult(
                    value as FullScreenAdEvent,
                    fragment.selectionTag,
                ) { FragmentUpdateHandler(fragment, 2)(it) }
            }

            else -> {
                val uiResource = value as UiResource
                // Loading and error results are ignored and success starts a list reload. Any
                // other subtype throws NoWhenBranchMatchedException.
                if (uiResource !is UiResource.Loading && uiResource !is ErrorResult) {
                    if (uiResource is UiResourceSuccess<*>) {
                        // A coroutine is needed because FileSelectionCollector.run suspends. Using
                        // the fragment's lifecycleScope cancels it when the fragment is destroyed.
                        fragment.lifecycleScope.launch {
                            FileSelectionCollector(
                                fragment,
                                uiResource
                            ).run()
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
