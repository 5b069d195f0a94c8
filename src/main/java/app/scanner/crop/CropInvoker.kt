package app.scanner.crop

import extensions.logEvent
import app.resid.StringResources

// kind 0: owner of the host view model, 1: delete the current image, else: toggle auto crop
class CropInvoker(private val kind: Int, private val owner: CropFragment) : () -> Any {
    /**
     * The kind is fixed at construction, so one class serves as view model owner producer, delete
     * confirmation and throttled crop button handler.
     */
    override fun invoke(): Any =
        when (kind) {
            0 ->
                owner.requireParentFragment()
            1 -> {
                logEvent(owner.tracker(), "scan_crop_delete")
                val images = owner.images
                // Both branches remove the page under the pager; with one page left the screen
                // also closes, since nothing would remain to show.
                if (images.size > 1) {
                    owner.scannerViewModel.removeImage(images[owner.binding.viewPager.currentItem])
                } else {
                    owner.scannerViewModel.removeImage(images[owner.binding.viewPager.currentItem])
                    owner.onClose()
                }
                Unit
            }
            else -> {
                // The crop button label doubles as state: the auto crop label means auto crop is
                // off, so the toggle passes the opposite of the current state.
                val isAutoCropAction =
                    owner.binding.btnCrop.text.toString() ==
                        owner.requireContext().getString(StringResources.scanner_crop_auto_crop_action)
                val path = owner.images[owner.binding.viewPager.currentItem].path
                owner.pageViewModel.setAutoCrop(isAutoCropAction, path)
                Unit
            }
        }
}
