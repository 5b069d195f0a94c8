/*
 * Handles the three flows that CropFragment collects, chosen by kind. The scanner's image list
 * rebuilds the pager, an auto crop update relabels the crop button, and a crop result dismisses
 * the loading indicator and, on success, moves on to the next screen.
 */
package app.scanner.crop

import app.ads.AdUi.dismissLoading
import extensions.logEvent
import app.resid.DrawableIds
import app.resid.StringResources
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import kotlin.math.ceil
import scanner.host.ScannerHostEvent

// kind 0: scanned images, 1: auto crop state of a page, else: crop finished
class CropUiCallback(private val kind: Int, private val owner: CropFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only a success replaces the images. Any other resource keeps the old list, yet
                // the adapter below is still rebuilt from it.
                val uiResource = p1 as UiResource
                if (uiResource is UiResourceSuccess<*>) {
                    owner.images.clear()
                    owner.images.addAll(uiResource.data as Collection<Image>)
                }
                val images = owner.images
                // In single-page mode the pager gets a one-item copy of the first image.
                val pages = if (owner.isSinglePage) ArrayList(images.take(1)) else images
                owner.pagerAdapter = ImagePagerAdapter(pages, owner.childFragmentManager, owner.lifecycle)
                owner.binding.viewPager.adapter = owner.pagerAdapter
                // With swiping off, pages change only through the arrow buttons. The limit set
                // next is half the image count rounded up, so 5 images give 3, and 0 images are
                // raised to 1.
                owner.binding.viewPager.isUserInputEnabled = false
                // ViewPager2 rejects a limit below 1
                owner.binding.viewPager.offscreenPageLimit =
                    ceil(images.size.toDouble() / 2).toInt().coerceAtLeast(1)
                owner.updatePageIndicator(if (!owner.isSinglePage) images.size else 1)
            }
            1 -> {
                // The value is a pair of the auto crop state and the path of the image it belongs
                // to.
                val pair = p1 as Pair<*, *>
                val isAutoCropped = pair.first as Boolean
                val path = pair.second as String
                // The update applies only to the page now shown, so results for other pages leave
                // the button alone. The empty check prevents indexing into an empty list.
                if (owner.images.isNotEmpty() &&
                    owner.images[owner.binding.viewPager.currentItem].path == path
                ) {
                    owner.binding.btnCrop.text =
                        owner.getString(
                            if (isAutoCropped) {
                                StringResources.scanner_crop_no_crop_action
                            } else {
                                StringResources.scanner_crop_auto_crop_action
                            },
                        )
                    owner.binding.btnCrop.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        if (isAutoCropped) DrawableIds.ic_no_crop else DrawableIds.ic_auto_crop,
                        0,
                        0,
                    )
                }
            }
            else -> {
                val success = p1 as Boolean
                val activity = owner.requireActivity()
                // Loading is dismissed whatever the result. Only a success logs and navigates.
                dismissLoading(activity)
                if (success) {
                    logEvent(owner.tracker(), "scan_crop_success_and_next_to_edit")
                    owner.navigate(ScannerHostEvent.SolveRex)
                }
            }
        }
    }
}
