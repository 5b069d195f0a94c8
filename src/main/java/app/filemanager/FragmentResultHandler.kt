/*
 * Turns values delivered to a FilesFragment into UI updates, with the branch fixed by the kind
 * code chosen at construction. Each branch casts the value to the type it expects, then updates
 * the fragment's adapter, bindings, view models or ad manager. One instance handles one kind.
 */
package app.filemanager

import app.action.OpenPdfOptionBottomSheet
import app.admob.AdLoadedEvent
import app.admob.AdRequestEvent
import app.admob.BannerAdShownEvent
import app.admob.EditorActionResult
import app.admob.EditorGroupEvent
import app.admob.NativeAdEvent
import app.filesort.KindPredicate
import app.prilano.ActionLambda
import app.screen.ErrorResult
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.featuremain.constant.SortType
import com.elnetra.featuremain.filemanager.domain.PdfFile
import views.ViewUtils
import app.ads.AdUi

/**
 * Kinds 0 to 7 have their own branches; any other kind reaches the else branch, which expects a
 * Boolean.
 */
class FragmentResultHandler(private val fragment: FilesFragment, private val kind: Int) :
    (Any?) -> Any {

    /**
     * Each branch's cast throws ClassCastException if the value has another type, and a null value
     * fails it too.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            7 -> {
                val file = value as PdfFile
                // Kind 7 opens the options sheet for the given PDF file.
                fragment.navigate(OpenPdfOptionBottomSheet(file))
            }
            6 -> {
                val enabled = value as Boolean
                if (enabled) {
                    val list = fragment.pdfFileAdapter3.currentList.toMutableList()
                    // The current list is copied so the adapter gets a new instance, and it is
                    // resubmitted only when removeIf dropped at least one item.
                    if (list.removeIf(KindPredicate(8, ActionLambda(8)))) {
                        fragment.pdfFileAdapter3.submitList(list)
                    }
                    // The ad for this page's placement and position is prepared whether or not
                    // anything was removed.
                    fragment.admobManager().prepareAd(
                        fragment.requireActivity(),
                        fragment.fileRepository.adPlacement(),
                        false,
                        fragment.pagePosition2
                    )
                }
            }
            5 -> {
                val key = value as Boolean
                if (key) {
                    // Kind 5 changes state only for true: it sets the loading flag and resets the
                    // refresh event to false.
                    fragment.permissionViewModel.value.isLoading = true
                    fragment.mainViewModel.value.refreshEvent.value = false
                }
            }
            4 -> {
                // Kind 4 ignores the value and re-notifies every row with a payload, so rows can
                // rebind only their lock state; with 12 items the range is start 0, count 12.
                fragment.pdfFileAdapter3.notifyItemRangeChanged(
                    0,
                    fragment.pdfFileAdapter3.currentList.size,
                    "PAYLOAD_UPDATE_LOCK_STATE"
                )
            }
            3 -> {
                val type = value as SortType
                // Kind 3 only raises the loading flag.
                fragment.permissionViewModel.value.isLoading =
                    true
            }
            2 -> {
                val uiResource = value as UiResource
                // Loading hides the empty placeholders, an error only stops the refresh spinner,
                // and success also stops it and rebuilds the list for the current bottom bar
                // position from a mutable copy.
                when (uiResource) {
                    is UiResource.Loading -> {
                        ViewUtils.hide(fragment.binding42.emptyView)
                        ViewUtils.hide(fragment.binding42.emptyHint)
                    }
                    is ErrorResult -> {
                        fragment.binding42.swipeRefreshLayout.isRefreshing = false
                    }
                    is UiResourceSuccess -> {
                        fragment.binding42.swipeRefreshLayout.isRefreshing = false
                        fragment.updateFileList(
                            fragment.filesViewModel.value.bottomBarPosition,
                            uiResource.data.toMutableList()
                        )
                    }
                }
            }
            1 -> {
                // Kind 1 uses the value as the position for updateFileList and passes the files
                // the loader manager already holds.
                val sharedPdf = value as Int
                fragment.permissionViewModel.value.isLoading = true
                fragment.updateFileList(
                    sharedPdf,
                    fragment.fileLoaderManager.loadedFiles()
                )
            }
            0 -> {
                val item = value as EditorActionResult
                // Each ad event updates the adapter only when its placement and position match
                // this page, so other pages ignore it; preventAdsState must hold a Boolean or the
                // cast throws.
                when (item) {
                    is AdLoadedEvent -> {
                        if (item.placement == fragment.fileRepository.adPlacement() && item.position == fragment.pagePosition2) {
                            fragment.pdfFileAdapter3.setAdUiResource(
                                (fragment.admobManager().preventAdsState.value as Boolean),
                                item
                            )
                        }
                    }
                    is BannerAdShownEvent -> {
                        if (item.ad.placement == fragment.fileRepository.adPlacement() && item.position == fragment.pagePosition2) {
                            // Banner-shown and group events also call markDelayed with 0 before
                            // the adapter update.
                            fragment.admobManager().markDelayed(item.ad, 0)
                            fragment.pdfFileAdapter3.setAdUiResource(
                                (fragment.admobManager().preventAdsState.value as Boolean),
                                item
                            )
                        }
                    }
                    is AdRequestEvent -> {
                        if (item.ad.placement == fragment.fileRepository.adPlacement() && item.position == fragment.pagePosition2) {
                            fragment.pdfFileAdapter3.setAdUiResource(
                                (fragment.admobManager().preventAdsState.value as Boolean),
                                item
                            )
                        }
                    }
                    is NativeAdEvent -> {
                        if (item.ad.placement == fragment.fileRepository.adPlacement() && item.position == fragment.pagePosition2) {
                            fragment.pdfFileAdapter3.setAdUiResource(
                                (fragment.admobManager().preventAdsState.value as Boolean),
                                item
                            )
                        }
                    }
                    is EditorGroupEvent -> {
                        if (item.ad.placement == fragment.fileRepository.adPlacement() && item.position == fragment.pagePosition2) {
                            fragment.admobManager().markDelayed(item.ad, 0)
                            fragment.pdfFileAdapter3.setAdUiResource(
                                (fragment.admobManager().preventAdsState.value as Boolean),
                                item
                            )
                        }
                    }
                }
            }
            else -> {
                val booleanValue = value as Boolean
                if (booleanValue) {
                    // When the fragment is detached and activity is null, neither call is made.
                    fragment.activity?.let { AdUi.showLoading(it) }
                } else {
                    fragment.activity?.let { AdUi.dismissLoading(it) }
                }
            }
        }
        // Returning Unit satisfies the Any result of the function type.
        return Unit
    }
}
