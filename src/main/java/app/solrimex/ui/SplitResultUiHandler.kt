package app.solrimex.ui

import adevents.AdHiddenEvent
import adevents.AdRequestEvent
import adevents.BannerAdShownEvent
import adevents.BillingEvent
import adevents.EditorActionResult
import adevents.EditorGroupEvent
import adevents.NativeAdRequestEvent
import app.admob.AdmobManager
import navigation.openFile
import views.ViewUtils
import java.util.Date

// kind 0: ad state updates, 1: billing events, 2: open the file, else: go back
class SplitResultUiHandler(
    private val host: SplitSuccessFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                // Events for other placements are ignored, so ads meant for other screens never
                // land here.
                val uiResource = param as EditorActionResult
                when (uiResource) {
                    is AdHiddenEvent -> if (uiResource.placementId == host.adPlacement) {
                        if (host.isSingleFile) {
                            // One output file shows the ad in the fixed banner; several files
                            // route it into the list's ad row instead.
                            ViewUtils.hide(host.binding.bannerContainer)
                        } else host.adapter.setAdResource(uiResource)
                    }

                    is BannerAdShownEvent -> if (uiResource.adConfig.placementId == host.adPlacement) {
                        (host.adManager() as AdmobManager)
                            .markDelayed(uiResource.adConfig, 0)
                        // markDelayed with 0 runs before display for each shown banner or native
                        // ad.
                        if (host.isSingleFile) {
                            host.binding.bannerContainer.addBannerAd(
                                uiResource.adView,
                                uiResource.adConfig
                            )
                        } else host.adapter.setAdResource(uiResource)
                    }

                    is AdRequestEvent -> if (uiResource.adConfig.placementId == host.adPlacement) {
                        if (host.isSingleFile) {
                            host.binding.bannerContainer.setAdSize(uiResource.adConfig)
                            // Size is set before the container is shown so the reserved space
                            // matches the ad.
                            ViewUtils.show(host.binding.bannerContainer)
                        } else host.adapter.setAdResource(uiResource)
                    }

                    is NativeAdRequestEvent -> if (uiResource.adConfig.placementId == host.adPlacement) {
                        if (host.isSingleFile) {
                            host.binding.bannerContainer.setAdSize(uiResource.adConfig)
                            ViewUtils.show(host.binding.bannerContainer)
                        } else host.adapter.setAdResource(uiResource)
                    }

                    is EditorGroupEvent -> if (uiResource.adConfig.placementId == host.adPlacement) {
                        (host.adManager() as AdmobManager)
                            .markDelayed(uiResource.adConfig, 0)
                        if (host.isSingleFile) {
                            host.binding.bannerContainer.addNativeAd(
                                uiResource.nativeAd,
                                uiResource.adConfig
                            )
                        } else host.adapter.setAdResource(uiResource)
                    }

                }
            }

            // Both handlers get every billing event; each reacts only to its own placement key.
            1 -> {
                val uiResource = param as BillingEvent
                host.handleBillingEvent(
                    uiResource,
                    "split_success_open_file",
                    SplitResultUiHandler(host, 2)
                )
                host.handleBillingEvent(
                    uiResource,
                    "back_in_split_success",
                    SplitResultUiHandler(host, 3)
                )
            }

            2 -> {
                // Captured before state reset so openTime reflects the moment of the action.
                val date = Date()
                host.mainViewModel.value.resetState()
                val file = if (host.isSingleFile) {
                    host.pdfFiles.getOrNull(0)
                } else {
                    val adapter = host.adapter
                    // With several files the currently selected row is opened; an out-of-range
                    // selection yields null and nothing opens.
                    adapter.differ.currentList.getOrNull(adapter.selectedPosition)
                }
                if (file != null) {
                    openFile(
                        host.requireActivity(),
                        file.copyWith(
                            openTime = date
                        )
                    )
                }
            }

            else -> {
                host.mainViewModel.value.resetState()
            }
        }
        // Always returns Unit to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
