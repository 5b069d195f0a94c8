/*
 * Handles one kind of ad result for a BaseSingleSuccessFragment, chosen by kind. Kind 0 binds a
 * banner, and kind 1 routes a full-screen ad event to two handlers keyed by the interstitial key
 * and the file path. Kind 2 and any other value notify the activity's view model, and kind 2 also
 * opens the PDF.
 */
package app.pdf

import app.ads.events.EditorActionResult
import app.ads.events.FullScreenAdEvent
import com.elnetra.base.ui.BaseFeatureActivity
import java.util.Date
import viewer.startPdfView

class SelectPdfCallback(
    val owner: BaseSingleSuccessFragment<*, *>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val uiResource = argument as EditorActionResult
                val nativeContainer = owner.binding.layoutBannerNative
                owner.bindBannerAd(
                    nativeContainer,
                    uiResource,
                    owner.bannerAdKey,
                )
            }
            1 -> {
                val uiResource = argument as FullScreenAdEvent
                owner.handleAdResult(
                    uiResource,
                    owner.interstitialAdKey,
                ) { SelectPdfCallback(owner, 2)(it) }
                // The same event is also matched against filePath; its handler only notifies the
                // activity's view model.
                owner.handleAdResult(uiResource, owner.filePath) { SelectPdfCallback(owner, 3)(it) }
            }
            2 -> {
                argument as Int
                val date = Date()
                (owner.activity as BaseFeatureActivity<*, *, *>).viewModel.handleEvent()
                // The file is opened with latestView set to the moment the ad finished, leaving
                // owner.pdfFile itself unchanged.
                owner.requireActivity().startPdfView(
                    owner.pdfFile.copy(
                        latestView = date,
                    ),
                )
            }
            else -> {
                argument as Int
                (owner.activity as BaseFeatureActivity<*, *, *>).viewModel.handleEvent()
            }
        }
        // Always returns Unit, whatever the kind.
        return Unit
    }
}
