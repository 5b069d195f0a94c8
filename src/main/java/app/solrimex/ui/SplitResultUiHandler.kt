package app.solrimex.ui

import app.ads.events.AdRequestEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.FullScreenAdEvent
import app.ads.events.NativeAdRequestEvent
import com.elnetra.base.ui.BaseFeatureActivity
import viewer.startPdfView
import java.util.Date

// kind 0: ad state updates, 1: full-screen ad events, 2: open the file, else: go back
class SplitResultUiHandler(
    private val host: SplitSuccessFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                // One output file shows the ad in the fixed banner; several files route it into
                // the list's ad row instead. Events for other placements are ignored, so ads
                // meant for other screens never land here.
                val uiResource = param as EditorActionResult
                if (host.isSingleFile) {
                    host.bindBannerAd(host.binding.bannerContainer, uiResource, host.adPlacement)
                } else {
                    val placement = when (uiResource) {
                        is AdUnavailableEvent -> uiResource.placeName
                        is BannerAdShownEvent -> uiResource.adPlace.placement
                        is AdRequestEvent -> uiResource.adPlace.placement
                        is NativeAdRequestEvent -> uiResource.adPlace.placement
                        is EditorGroupEvent -> uiResource.adPlace.placement
                    }
                    if (placement == host.adPlacement) {
                        // A shown banner or native ad is marked displayed before it goes in.
                        when (uiResource) {
                            is BannerAdShownEvent -> host.adManager().onAdDisplayed(uiResource.adPlace, 0)
                            is EditorGroupEvent -> host.adManager().onAdDisplayed(uiResource.adPlace, 0)
                            else -> Unit
                        }
                        host.adapter.setAdResource(uiResource)
                    }
                }
            }

            // Both handlers get every full-screen ad event; each reacts only to its own placement.
            1 -> {
                val uiResource = param as FullScreenAdEvent
                host.handleAdResult(uiResource, "split_success_open_file") { SplitResultUiHandler(host, 2)(it) }
                host.handleAdResult(uiResource, "back_in_split_success") { SplitResultUiHandler(host, 3)(it) }
            }

            2 -> {
                // Captured before state reset so the open time reflects the moment of the action.
                val date = Date()
                (host.activity as BaseFeatureActivity<*, *, *>).viewModel.handleEvent()
                val file = if (host.isSingleFile) {
                    host.pdfFiles.getOrNull(0)
                } else {
                    val adapter = host.adapter
                    // With several files the currently selected row is opened; an out-of-range
                    // selection yields null and nothing opens.
                    adapter.differ.currentList.getOrNull(adapter.selectedPosition)
                }
                if (file != null) {
                    host.requireActivity().startPdfView(file.copy(latestView = date))
                }
            }

            else -> {
                (host.activity as BaseFeatureActivity<*, *, *>).viewModel.handleEvent()
            }
        }
        // Always returns Unit to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
