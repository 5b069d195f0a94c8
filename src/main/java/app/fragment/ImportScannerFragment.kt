/*
 * Lets the user pick photos and hands them to the scanner host, whose view model comes from the
 * parent fragment. Import shows a loading UI and loads each chosen photo scaled. It stores the
 * corners passed back for each photo on its image, adds the images to the activity-scoped list and
 * asks the host to open cropping. Back leaves at once when nothing is selected and otherwise asks
 * first; both routes end in resetState.
 */
package app.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.admob.AdmobManager
import app.analytics.AnalyticsLogger
import app.bitmap.loadScaledBitmap
import app.chooseimage.AlbumViewModel
import app.chooseimage.ChooseImageFragment
import app.filemanager.dialog.ConfirmActionDialog
import com.elnetra.featuremain.R
import corners.Corners
import dagger.hilt.android.AndroidEntryPoint
import app.thumbnail.ThumbnailLoader
import app.thumbnail.ThumbnailRequest
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import kotlinx.coroutines.launch
import scanner.host.CropEvent
import scanner.host.ScannerHostEvent
import scanner.host.ScannerHostViewModel
import app.ads.AdUi

@AndroidEntryPoint(ChooseImageFragment::class)
class ImportScannerFragment : Hilt_ImportScannerFragment<ScannerHostEvent, ScannerHostViewModel>() {
    val thumbnailLoader = ThumbnailLoader()

    companion object

    private val scanViewModel by viewModels<ScannerHostViewModel>(ownerProducer = { requireParentFragment() })
    private val imagePickerViewModel by viewModels<AlbumViewModel>()
    private val scannerSelectionViewModel: ScannerViewModel by activityViewModels()

    /**
     * Gives the scaled bitmap, not the file, to the thumbnail loader, which answers through the
     * caller's callback.
     */
    private suspend fun loadAndAddImage(imagePath: String, callback: (Any?) -> Any?) {
        val scaledBitmap = loadScaledBitmap(requireContext(), imagePath, 1440)
        thumbnailLoader.load(
            ThumbnailRequest(scaledBitmap),
            callback
        )
    }

    override val screenViewModel: ScannerHostViewModel get() = scanViewModel

    override val viewModel: AlbumViewModel get() = imagePickerViewModel

    override fun handleBackPressed() {
        // A null adapter or a null selection skips this shortcut and shows the dialog. Only an
        // empty selection leaves straight away, after the back ad is shown.
        imageAdapter?.let { adapter ->
            val tempItem = adapter.selectedImages
            // Nothing selected: leave without asking for confirmation
            if (tempItem != null && tempItem.isEmpty()) {
                (adManager as AdmobManager).showAd(requireActivity(), "back_in_choose_image")
                resetState()
                return
            }
        }

        ConfirmActionDialog.newInstance(
            titleResId = R.string.convert_confirm_quit_title,
            contentResId = R.string.convert_confirm_quit_message,
            negativeResId = R.string.all_cancel,
            positiveResId = R.string.all_ok
        ).apply {
            // Only confirming calls resetState, and neither answer changes the current selection
            // here.
            onConfirm = { this@ImportScannerFragment.resetState() }
        }.show(childFragmentManager, null)
    }

    override fun startImport() {
        // Sets the activity-wide list to an empty list before this selection is added near the
        // end.
        scannerSelectionViewModel.setImages(mutableListOf())
        lifecycleScope.launch {
            val hostActivity = requireActivity()
            AdUi.showLoading(hostActivity)
            val adapter = imageAdapter ?: return@launch
            // Photos are handled in order, one at a time, because the loop suspends on each
            // loadAndAddImage call.
            adapter.selectedImages.forEachIndexed { index, item ->
                val imageItem = item as Image
                // The page's corners found in the photo are kept with it, in the photo's size.
                loadAndAddImage(imageItem.path) { found ->
                    val corners = found as Corners
                    // For a found size 1080 wide and 1440 high, maxValue becomes 1080 and minValue
                    // becomes 1440, and each point becomes an x-to-y pair.
                    imageItem.points = ArrayList(corners.points.map { it.x to it.y })
                    imageItem.maxValue = corners.size.width
                    imageItem.minValue = corners.size.height
                }
            }
            scannerSelectionViewModel.addImages(adapter.selectedImages)
            AdUi.dismissLoading(requireActivity())
            AnalyticsLogger.logEvent(
                screenArgs.name,
                "scanning_image_imported"
            )
            // The host opens the crop screen with all the pages.
            sendEvent(CropEvent(addToBack = false, single = false))
        }
    }

    override fun onDestroyView() {
        imageAdapter?.let { adapter ->
            adapter.selectedImages.clear()
            // Every row is notified with a selection-state payload, so the cleared selection
            // shows.
            adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
        }
        super.onDestroyView()
        // Cleared after super, so later calls to clearSelection or handleBackPressed find no
        // adapter.
        imageAdapter = null
    }

    override fun resetState() {
        sendEvent(ScannerHostEvent.ActionBack)
    }

    override fun clearSelection() {
        val adapter = imageAdapter ?: return
        adapter.selectedImages.clear()
        adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
        // Reports the now-empty selection, so the chosen-images state matches the adapter.
        updateChosenImages(adapter.selectedImages)
    }

}
