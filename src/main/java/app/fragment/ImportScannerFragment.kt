package app.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.admob.AdmobManager
import app.analytics.AnalyticsLogger
import app.bitmap.loadScaledBitmap
import app.callback.BitmapCallbackAction
import app.chooseimage.AlbumViewModel
import app.filemanager.dialog.ConfirmActionDialog
import app.resid.R
import solverex.ActionDispatcher
import app.storage.StateAction
import app.thumbnail.ThumbnailLoader
import app.thumbnail.ThumbnailRequest
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.ui.scanner.ScannerSharedViewModel
import kotlinx.coroutines.launch
import scanner.host.ScanPreviewSortOption
import scanner.host.ScannerStateEvent
import scanner.host.ScannerViewModel

class ImportScannerFragment : HiltBaseFragment<ScanPreviewSortOption, ScannerViewModel>() {
    val thumbnailLoader = ThumbnailLoader()

    companion object

    private val scanViewModel by viewModels<ScannerViewModel>()
    private val imagePickerViewModel by viewModels<AlbumViewModel>()
    private val scannerSelectionViewModel: ScannerSharedViewModel by activityViewModels()

    private suspend fun loadAndAddImage(imagePath: String, callback: StateAction) {
        // The image is loaded scaled with a limit of 1440 before being handed to the thumbnail
        // loader.
        val scaledBitmap = loadScaledBitmap(requireContext(), imagePath, 1440)
        thumbnailLoader.load(
            ThumbnailRequest(scaledBitmap),
            BitmapCallbackAction(this, callback, scaledBitmap, 2)
        )
    }

    override fun getViewModel(): ScannerViewModel {
        return scanViewModel
    }

    override fun getAlbumViewModel(): AlbumViewModel {
        return imagePickerViewModel
    }

    override fun handleBackPress() {
        // Without an adapter the quit confirmation is always shown.
        imageAdapter?.let { adapter ->
            val tempItem = adapter.selectedImages
            // Nothing selected: leave without asking for confirmation
            if (tempItem != null && tempItem.isEmpty()) {
                (adManager as AdmobManager).showAd(requireActivity(), "back_in_choose_image")
                return
            }
        }

        ConfirmActionDialog.newInstance(
            title = R.string.convert_confirm_quit_title,
            message = R.string.convert_confirm_quit_message,
            cancelText = R.string.all_cancel,
            okText = R.string.all_ok
        ).apply {
            onConfirm = ActionDispatcher(26, this@ImportScannerFragment, this)
        }.show(childFragmentManager, null)
    }

    override fun startImport() {
        // Clears earlier images before the new selection is added.
        scannerSelectionViewModel.setImages(mutableListOf())
        lifecycleScope.launch {
            val hostActivity = requireActivity()
            AnalyticsLogger.logStep(hostActivity, 7)
            // Stops silently if the view's adapter is already gone.
            val adapter = imageAdapter ?: return@launch
            // Each image is loaded in turn, suspending until it finishes, so order follows the
            // selection.
            adapter.selectedImages.forEachIndexed { index, item ->
                val imageItem = item as Image
                loadAndAddImage(imageItem.path, StateAction(adapter, index, 3))
            }
            // Added after all loads complete, so the shared model gets the full selection at once.
            scannerSelectionViewModel.addImages(adapter.selectedImages)
            AnalyticsLogger.logScanFinished(requireActivity())
            AnalyticsLogger.logEvent(
                screenName(),
                "scanning_image_imported"
            )
            // Ends the scan state and flags that a new item arrived.
            sendEvent(ScannerStateEvent(isScanning = false, isNewItemAdded = true))
        }
    }

    override fun onDestroyView() {
        imageAdapter?.let { adapter ->
            adapter.selectedImages.clear()
            // Refreshes every row with the selection payload so checkmarks clear without rebinding
            // whole items.
            adapter.notifyItemRangeChanged(0, adapter.items.list.size, "PAYLOAD_SELECT_STATE_CHANGED")
        }
        super.onDestroyView()
        // Cleared after super so the adapter does not outlive the view.
        imageAdapter = null
    }

    override fun onDismiss() {
        sendEvent(ScanPreviewSortOption.Dismiss)
    }

}
