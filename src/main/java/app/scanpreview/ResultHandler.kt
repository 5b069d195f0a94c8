/*
 * Acts as a single callback type for ScanPreviewFragment that picks its reaction from the index
 * fixed at construction. The reactions cover purchase-failure snackbars, showing loaded pages,
 * finishing the activity, interstitial ads, page deletion, starting an export, opening a finished
 * PDF, sort choices, dismissal and upgrade success. The type of p1 depends on the index, and each
 * cast throws ClassCastException if a caller passes the wrong type. Some branches feed back into
 * this class or into TaskRunnable: index 4 chains a new handler with index 3, and index 2 hands
 * TaskRunnable(fragment, 0) to submitList.
 */
package app.scanpreview

import android.view.Gravity
import android.widget.Toast
import app.ads.AdUiResource
import views.showIf
import scanner.host.OpenPdfEvent
import scanner.host.ScanPreviewSortOption
import app.pdf.BaseMergeProgressDialog
import app.pdf.CompleteSingleState
import app.pdf.ExportState
import app.scan.database.ScanFolderWithImages
import app.scan.ui.ScanImageComparator
import solverex.ExportQuality
import lanrevik.ui.ConvertingProgressFragment
import app.screen.UiResource
import app.screen.UiResourceSuccess
import snackbar.SnackbarBuilder
import com.elnetra.featuremain.R

class ResultHandler(
    private val fragment: ScanPreviewFragment,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * Branches 0, 1, 3, 8, 9 and 10 ignore p1.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            // Branches 0 and 1 build the same top-centred snackbar with 24/80/24/0 margins and
            // differ only in the message text.
            0 -> {
                val context = fragment.requireContext()
                val root = fragment.binding.root
                val notice = SnackbarBuilder(context, root)
                val message = notice.messageView
                message.text = fragment.getString(R.string.iap_subscription_failed)
                message.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscribe_failed, 0, 0, 0)
                notice.setPosition(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                notice.setMargins(
                    fragment.resources.getDimensionPixelSize(R.dimen._24dp),
                    fragment.resources.getDimensionPixelSize(R.dimen._80dp),
                    fragment.resources.getDimensionPixelSize(R.dimen._24dp),
                    0
                )
                notice.snackbar.show()
            }

            1 -> {
                val context = fragment.requireContext()
                val root = fragment.binding.root
                val notice = SnackbarBuilder(context, root)
                val message = notice.messageView
                message.text = fragment.getString(R.string.iap_billing_flow_service_error)
                message.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscribe_failed, 0, 0, 0)
                notice.setPosition(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                notice.setMargins(
                    fragment.resources.getDimensionPixelSize(R.dimen._24dp),
                    fragment.resources.getDimensionPixelSize(R.dimen._80dp),
                    fragment.resources.getDimensionPixelSize(R.dimen._24dp),
                    0
                )
                notice.snackbar.show()
            }

            2 -> {
                val uiResource = p1 as UiResource<*>
                // Only a success state updates the screen, and every other UiResource state is
                // ignored.
                if (uiResource is UiResourceSuccess<*>) {
                    val images = (uiResource.data as ScanFolderWithImages).images
                    // Page actions need at least two pages, and the empty layout and disabled
                    // export button appear only at zero pages. Example: one image leaves actions
                    // hidden, empty hidden and export enabled.
                    fragment.binding.layoutPageActions.showIf(images.size > 1)
                    fragment.binding.layoutEmpty.showIf(images.isEmpty())
                    fragment.binding.btnExport.isEnabled = images.isNotEmpty()
                    // Pages are sorted with ScanImageComparator before submission, and
                    // TaskRunnable(fragment, 0) is handed to submitList along with the sorted
                    // list.
                    fragment.scanPreviewAdapter2.submitList(
                        images.sortedWith(ScanImageComparator()),
                        TaskRunnable(fragment, 0)
                    )
                    fragment.pageCounter.pageCount = images.size
                }
            }

            3 -> {
                fragment.requireActivity().finish()
            }

            4 -> {
                val uiResource = p1 as AdUiResource
                // A handler with index 3 is passed on, so the activity finishes when the ad flow
                // calls it back.
                fragment.showInterstitialAd(uiResource, "back_in_image_to_pdf", ResultHandler(fragment, 3))
            }

            5 -> {
                // The flag is set even if the fragment has lost its context, and only the toast is
                // skipped in that case.
                fragment.pageDeleted = true
                val context = fragment.context
                if (context != null) {
                    val message = fragment.getString(R.string.scan_page_deleted)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            6 -> {
                val quality = p1 as ExportQuality
                val dialog = ConvertingProgressFragment()
                // The progress dialog is shown before the export starts and is tagged with
                // BaseMergeProgressDialog's simple class name.
                dialog.show(fragment.childFragmentManager, BaseMergeProgressDialog::class.java.simpleName)
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                // The export takes the pages in the order the adapter currently displays them.
                val images = fragment.scanPreviewAdapter2.currentList
                viewModel.execute(context, images, quality)
            }

            7 -> {
                val state = p1 as ExportState
                // Every other export state is ignored here.
                if (state is CompleteSingleState) {
                    fragment.navigate(OpenPdfEvent(state.pdfFile))
                }
            }

            8 -> {
                // The sort sheet is dismissed if it is showing, then navigation carries the chosen
                // order. Branch 9 does the same with Descending.
                fragment.bottomSheet?.dismiss()
                fragment.navigate(ScanPreviewSortOption.Ascending)
            }

            9 -> {
                fragment.bottomSheet?.dismiss()
                fragment.navigate(ScanPreviewSortOption.Descending)
            }

            10 -> {
                fragment.handleDismiss(fragment.closeAfterDismiss)
            }

            else -> {
                // This branch handles every index outside 0 to 10, and p1 must be a Boolean. False
                // does nothing.
                val isUpgraded = p1 as Boolean
                if (isUpgraded) {
                    val context = fragment.requireContext()
                    val root = fragment.binding.root
                    val notice = SnackbarBuilder(context, root)
                    notice.messageView.text = fragment.getString(R.string.iap_subscription_successful)
                    notice.setTextSize(R.dimen._14dp)
                    notice.snackbar.show()
                    fragment.bottomSheet?.dismiss()
                    val adapter = fragment.scanPreviewAdapter2
                    // The flag is set before the range notify so that later full binds also hide
                    // the watermark, while the payload hides it on every current row without
                    // reloading images.
                    adapter.removeWatermark = true
                    adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_REMOVE_WATERMARK")
                }
            }
        }
    }
}
