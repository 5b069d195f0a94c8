package app.pdf

import app.navigation.Navigator
import app.resource.BannerUiResource
import app.resource.InterstitialUiResource
import com.elnetra.base.ui.BaseFeatureActivity
import java.util.Date

class SelectPdfCallback(
    val owner: BaseSingleSuccessFragment,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Dispatches on kind: 0 binds the banner, 1 binds the interstitial for two keys, 2 opens the
     * file, others only notify the activity view model.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val uiResource = argument as BannerUiResource
                val nativeContainer = owner.binding.layoutBannerNative
                owner.bindAdUiResource(
                    nativeContainer,
                    uiResource,
                    owner.bannerAdKey,
                )
            }
            1 -> {
                val uiResource = argument as InterstitialUiResource
                owner.bindInterstitialResource(
                    uiResource,
                    owner.interstitialAdKey,
                    SelectPdfCallback(owner, 2),
                )
                // Registered a second time under filePath with kind 3, which only reports the
                // event and does not open the file.
                owner.bindInterstitialResource(uiResource, owner.filePath, SelectPdfCallback(owner, 3))
            }
            2 -> {
                // The cast throws if the result is not an Int, even though the value is unused.
                argument as Int
                val date = Date()
                (owner.activity as BaseFeatureActivity<*, *, *>).viewModel.handleEvent()
                // The file is opened with updatedAt set to the moment the ad finished, leaving
                // owner.pdfFile itself unchanged.
                Navigator.openPdf(
                    owner.requireActivity(),
                    owner.pdfFile.copy(
                        updatedAt = date,
                    ),
                )
            }
            else -> {
                argument as Int
                (owner.activity as BaseFeatureActivity<*, *, *>).viewModel.handleEvent()
            }
        }
        return Unit
    }
}
