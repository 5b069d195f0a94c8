/*
 * Handles the crop screen's clicks in one listener class, choosing the action from a kind number
 * that CropFragment.setupViews assigns to each view: 0 next, 1 retake, 2 back, 3 next page, 4
 * previous page, 5 rotate, and any other value asks to delete. Each action reads or changes state
 * held by the owning CropFragment, such as its image list, pager and view models.
 */
package app.scanner.crop

import extensions.logEvent
import android.view.View
import app.camera.Retake
import app.filemanager.dialog.ConfirmActionDialog
import app.resid.StringResources
import androidx.lifecycle.lifecycleScope
import app.bitmap.loadScaledBitmap
import kotlinx.coroutines.launch
import scanner.host.OpenScannerEvent

class CropClickListener(private val kind: Int, private val owner: CropFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // For next, each page's bitmap is loaded with a bound of 1440, scaled to cover the
            // pager and cropped with the crop area of that page's fragment. Single-page mode
            // handles only the first image and passes a count of 1, and it needs at least one
            // image.
            0 ->
                if (owner.isSinglePage) {
                    val pages = ArrayList(owner.images.take(1))
                    owner.lifecycleScope.launch {
                        val bitmap =
                            owner.scaleBitmapToFit(
                                loadScaledBitmap(owner.requireContext(), pages[0].path, 1440),
                            )
                        val viewModel = owner.pageViewModel
                        // Throws if the adapter is not yet set or has no fragment for page 0.
                        val cropArea =
                            owner.pagerAdapter?.findFragment(0)?.cropArea
                                ?: throw IllegalStateException("")
                        viewModel.cropBitmap(bitmap, cropArea, pages.size)
                    }
                } else {
                    owner.lifecycleScope.launch {
                        // Pages are loaded and cropped one after another, in index order, inside
                        // one coroutine. Each call passes the total image count.
                        owner.images.forEachIndexed { index, image ->
                            val bitmap =
                                owner.scaleBitmapToFit(
                                    loadScaledBitmap(owner.requireContext(), image.path, 1440),
                                )
                            val cropArea =
                                owner.pagerAdapter?.findFragment(index)?.cropArea
                                    ?: throw IllegalStateException("")
                            owner.pageViewModel.cropBitmap(bitmap, cropArea, owner.images.size)
                        }
                    }
                }
            1 -> {
                logEvent(owner.tracker(), "scan_crop_retake")
                // The retake event carries the index of the page now shown.
                owner.navigate(OpenScannerEvent(Retake(owner.binding.viewPager.currentItem)))
            }
            2 ->
                owner.onClose()
            3 -> {
                val pager = owner.binding.viewPager
                // updatePageIndicator disables the arrow buttons at the ends of the pager. The
                // indicator and crop button are refreshed after the move so they describe the new
                // page.
                pager.currentItem = pager.currentItem + 1
                val adapter = owner.binding.viewPager.adapter
                if (adapter != null) {
                    owner.updatePageIndicator(adapter.itemCount)
                }
                owner.updateCropButton()
            }
            4 -> {
                val pager = owner.binding.viewPager
                pager.currentItem = pager.currentItem - 1
                val adapter = owner.binding.viewPager.adapter
                if (adapter != null) {
                    owner.updatePageIndicator(adapter.itemCount)
                }
                owner.updateCropButton()
            }
            5 -> {
                val path = owner.images[owner.binding.viewPager.currentItem].path
                owner.pageViewModel.rotate(path)
            }
            else -> {
                // Delete asks for confirmation first. Only on confirm does CropInvoker kind 1
                // remove the current image, and it closes the screen when that image was the last
                // one.
                val dialog =
                    ConfirmActionDialog.newInstance(
                        StringResources.scanner_delete_the_image_title,
                        StringResources.scanner_delete_the_image_message,
                        StringResources.all_cancel,
                        StringResources.delete,
                    )
                dialog.onConfirm = { CropInvoker(1, owner)() }
                dialog.show(owner.childFragmentManager, "")
            }
        }
    }
}
