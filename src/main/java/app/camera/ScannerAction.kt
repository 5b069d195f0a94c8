/*
 * Runs one scanner-screen action picked by an integer code, as a no-argument callback that can be
 * stored and called later, for example as a dialog's confirm handler. Each call reads or changes
 * the fragment's binding, view models and capture state directly.
 */
package app.camera

import android.util.Log
import app.filemanager.dialog.ConfirmActionDialog
import scanner.host.ScannerHostEvent
import views.hide
import views.show
import com.elnetra.featuremain.R

class ScannerAction(
    private val scannerFragment: ScannerFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                scannerFragment.sendEvent(ScannerHostEvent.ImportScanner)
            }

            1 -> {
                scannerFragment.requireParentFragment()
            }

            2 -> {
                // Puts the screen in the retake state: the retake button shows, keep and
                // recent-image views hide, and the scan image list is replaced by an empty one.
                scannerFragment.binding.btRetakePhoto.show()
                scannerFragment.binding.btKeepImage.hide()
                scannerFragment.binding.layoutRecentImage.hide()
                scannerFragment.scanViewModel.setImages(arrayListOf())
            }

            3 -> {
                val viewModel = scannerFragment.cropViewModel
                viewModel.handleEvent()
            }

            4 -> {
                scannerFragment.navigateBack()
            }

            5 -> {
                ConfirmActionDialog
                    .newInstance(
                        R.string.scanner_discard_capture_image_title,
                        R.string.scanner_discard_scanning_message,
                        R.string.all_cancel,
                        R.string.all_discard,
                    ).apply {
                        // Confirming the discard runs action 2, which clears the captured images.
                        this.onConfirm = ScannerAction(scannerFragment, 2)
                    }.show(scannerFragment.childFragmentManager, "")
            }

            else -> {
                // Clearing the flag first lets a later straight detection in ScannerStateHandler
                // launch a new capture.
                scannerFragment.captureInProgress = false
                Log.d("isCapturing", "runAutoCapture: Take photo")
                scannerFragment.takePhoto()
                scannerFragment.binding.shutterAnimationView.reset()
            }
        }
}
}
