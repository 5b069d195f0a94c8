/*
 * Handles scanner callbacks by an integer code fixed at construction, casting the untyped argument
 * to the type that code expects: detected corners, a detection-lost signal, an image-list result,
 * a back request or a full-screen ad event. Corner updates redraw the paper overlay and start or
 * cancel an auto-capture coroutine through the fragment's job and captureInProgress fields, which
 * the lost signal also resets. Back requests may go through a discard dialog before calling the
 * crop view model.
 */
package app.camera

import androidx.lifecycle.lifecycleScope
import app.ads.events.FullScreenAdEvent
import corners.Corners
import app.filemanager.dialog.ConfirmActionDialog
import app.imageext.loadImage
import scanner.host.ScannerHostViewModel
import app.screen.UiResource
import app.screen.UiResourceSuccess
import views.hide
import views.setVisibleIf
import views.show
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.R
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

class ScannerStateHandler(private val scannerFragment: ScannerFragment, private val action: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        with(scannerFragment) {
            when (action) {
                0 -> {
                    // An argument of another type throws ClassCastException here; an empty point
                    // list leaves the overlay as it is.
                    p1 as Corners
                    if (p1.points.isNotEmpty()) {
                        val paper = binding.paperRect
                        // The ratios relate detector size to view size; e.g. a 1080 wide frame
                        // over a 540 wide view gives ratioX 2.
                        paper.ratioX = p1.size.width / paper.measuredWidth
                        paper.ratioY = p1.size.height / paper.measuredHeight
                        paper.topLeft = p1.topLeft
                        paper.topRight = p1.topRight
                        paper.bottomRight = p1.bottomRight
                        paper.bottomLeft = p1.bottomLeft
                        paper.resize()
                        // The outline is rebuilt from scratch on each update in top-left,
                        // top-right, bottom-right, bottom-left order, then closed and redrawn.
                        paper.path.reset()
                        paper.path.moveTo(paper.topLeft.x.toFloat(), paper.topLeft.y.toFloat())
                        paper.path.lineTo(paper.topRight.x.toFloat(), paper.topRight.y.toFloat())
                        paper.path.lineTo(paper.bottomRight.x.toFloat(), paper.bottomRight.y.toFloat())
                        paper.path.lineTo(paper.bottomLeft.x.toFloat(), paper.bottomLeft.y.toFloat())
                        paper.path.close()
                        paper.invalidate()
                        if (binding.flashMode.isSelected)
                            binding.disableFlashMode.show()

                        // Auto-capture runs only while the detected quad is not too skewed
                        val horizontalSquared =
                            abs(p1.points[3].x - p1.points[2].x)
                        // Compares the x spans of two point pairs; e.g. 150 against 100 exceeds
                        // 110, so capture is stopped, while 105 would keep it going.
                        val verticalSquared =
                            abs(p1.points[1].x - p1.points[0].x)
                        val vectorSize =
                            horizontalSquared > verticalSquared * 1.1
                        if (vectorSize) {
                            // Cancelling the job and clearing the flag together let a later
                            // straight detection launch a fresh capture.
                            if (binding.flashMode.isSelected) {
                                binding.shutterAnimationView.reset()
                                captureInProgress = false
                                job?.cancel()
                                job = null
                            }

                            binding.disableFlashMode.text =
                                getString(R.string.scanner_state_looking_for_document)
                        } else {
                            // The flag keeps repeated straight detections from launching a second
                            // shutter coroutine while one is running.
                            if (binding.flashMode.isSelected && !captureInProgress) {
                                captureInProgress = true
                                job =
                                    lifecycleScope.launch(
                                        block = ShutterAnimationCoroutine(scannerFragment)
                                    )
                            }
                            binding.disableFlashMode.text =
                                getString(R.string.scanner_state_capturing_hold_steady)
                        }
                    }
                }

                1 -> {
                    p1 as Int
                    // Only -1 is acted on: it clears the overlay outline and, when flash mode is
                    // selected, undoes auto-capture as a skewed detection does.
                    if (p1 == -1) {
                        if (binding.flashMode.isSelected) {
                            binding.shutterAnimationView.reset()
                            captureInProgress = false
                            job?.cancel()
                            job = null
                            binding.disableFlashMode.show()
                            binding.disableFlashMode.text =
                                getString(R.string.scanner_state_looking_for_document)
                        }

                        binding.paperRect.path.reset()
                        binding.paperRect.invalidate()
                    }
                }

                2 -> {
                    p1 as UiResource
                    // Non-success results are ignored; a success is cast unchecked to a list of
                    // images, and nothing changes while the state is Retake.
                    if (p1 is UiResourceSuccess<*>) {
                        val data = p1.data
                        if (state !is Retake) {
                            val list: List<Image> = data as List<Image>
                            list.firstOrNull()?.let { binding.capturedImageView.loadImage(it.uri) }
                            binding.layoutRecentImage.setVisibleIf(list.isNotEmpty())
                            // Retake and keep buttons show only on a page other than 0 and only
                            // once an image exists.
                            binding.btRetakePhoto.setVisibleIf(
                                binding.pageMode.selectedPage != 0 && list.isNotEmpty(),
                            )
                            binding.btKeepImage.setVisibleIf(
                                binding.pageMode.selectedPage != 0 && list.isNotEmpty(),
                            )
                            // The badge shows from two images on, e.g. "3+" for three; the format
                            // string has no placeholders, so the text is just the count and a
                            // plus.
                            if (list.size >= 2) {
                                binding.imageAmount.show()
                                binding.imageAmount.text =
                                    String.format(
                                        Locale.getDefault(),
                                        "${list.size}+",
                                    )
                            } else {
                                binding.imageAmount.hide()
                            }
                        }
                    }
                }

                3 -> {
                    p1 as Int
                    // Page 0 goes back at once; page 1 asks first only when images would be lost;
                    // other pages do nothing.
                    when (binding.pageMode.selectedPage) {
                        0 -> {
                            val s = cropViewModel
                            s.handleEvent()
                        }

                        1 -> {
                            if (scanViewModel.getCurrentImages().isNotEmpty()) {
                                ConfirmActionDialog
                                    .newInstance(
                                        R.string.scanner_discard_scanning_title,
                                        R.string.scanner_discard_scanning_message,
                                        R.string.all_cancel,
                                        R.string.all_discard,
                                    ).apply {
                                        this.onConfirm = ScannerAction(scannerFragment, 3)
                                    }.show(childFragmentManager, "")
                            } else {
                                val s = cropViewModel
                                s.handleEvent()
                            }
                        }
                    }
                }

                else -> {
                    // Any other code expects a full-screen ad event, passed to the billing handler
                    // with the placement name and a code 3 instance of this class.
                    val billingEvent = p1 as FullScreenAdEvent
                    handleBillingEvent(
                        billingEvent,
                        "back_in_scanner",
                        ScannerStateHandler(scannerFragment, 3),
                    )
                }
            }
        }
        // Always returns Unit, because the declared function type needs a non-null result.
        return Unit
    }
}
