/*
 * One-argument callback for SplitFragment that picks its work by caseIndex. 0 forwards to the view
 * model's handleEvent, and 1 stores a new part list through setSplitFiles. 2 passes an ad event to
 * handleAdResult, 3 renders a UiResource of parts, and any other index reacts to an export state.
 * Cases 1 to 3 throw on a null argument through !!. Every path returns Unit.
 */
package evtenor

import app.pdf.ExportState
import app.pdf.CompleteMultipleState
import app.screen.ErrorResult
import app.screen.UiResource
import app.screen.UiResourceSuccess
import app.split.OpenSplitSuccess
import app.filemanager.dialog.CommonMessageDialog
import app.resid.StringResources
import app.ads.events.FullScreenAdEvent
import kotlin.NoWhenBranchMatchedException
import model.SplitPart
import views.ViewUtils

class SplitFragmentCallback(private val fragment: SplitFragment, private val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(a: Any?): Any? {
        when (caseIndex) {
            0 -> {
                fragment.splitViewModel.handleEvent()
            }
            1 -> {
                val newList = a as List<SplitPart>?
                val it: List<SplitPart> = newList!!
                fragment.splitViewModel.setSplitFiles(it)
            }
            2 -> {
                val billingEvent = a as FullScreenAdEvent?
                val it: FullScreenAdEvent =
                    billingEvent!!
                // The lambda handed to handleAdResult builds a case-0 callback, so calling it ends
                // in the view model's handleEvent.
                fragment.handleAdResult(it, "back_in_split") { value -> SplitFragmentCallback(fragment, 0)(value) }
            }
            3 -> {
                val uiResource = a as UiResource?
                val it: UiResource = uiResource!!
                // Loading leaves the views untouched, and ErrorResult also changes nothing.
                if (it !is UiResource.Loading) {
                    if (it is ErrorResult) {
                    } else if (it is UiResourceSuccess<*>) {
                        // Copying into a new ArrayList gives submitList a fresh list instance,
                        // since ListAdapter ignores a resubmitted identical reference.
                        val list: List<SplitPart> = ArrayList<SplitPart>((it as UiResourceSuccess<*>).data as List<SplitPart>)
                        // The content and empty views are toggled in opposite ways, so with 0
                        // parts only emptyView is visible.
                        ViewUtils.setVisible(
                            fragment.binding.contentView,
                            list.size > 0
                        )
                        ViewUtils.setVisible(
                            fragment.binding.emptyView,
                            list.size == 0
                        )
                        // Once the list is shown, Split (n) counts the parts and is off with none.
                        fragment.splitPdfAdapter.submitList(list) {
                            fragment.binding.splitButton.isEnabled = list.isNotEmpty()
                            fragment.binding.splitButton.text =
                                fragment.getString(StringResources.split_pdf_label_split_format, list.size)
                        }
                    } else {
                        // Any UiResource that is neither Loading, ErrorResult nor success ends up
                        // here and throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                val dialog: CommonMessageDialog
                val success: OpenSplitSuccess
                val splitState = a as ExportState?
                when (splitState) {
                    // SplitStateIdle is what the split code emits on failure, so it is shown as
                    // the unknown-error dialog.
                    ExportState.SplitStateIdle -> {
                        dialog = CommonMessageDialog()
                        dialog.message = fragment.getString(StringResources.split_pdf_unknown_error)
                        dialog.show(
                            fragment.childFragmentManager,
                            CommonMessageDialog::class.java.simpleName
                        )
                    }

                    is CompleteMultipleState -> {
                        // On completion the screen navigates on with the written files.
                        success =
                            OpenSplitSuccess((splitState as CompleteMultipleState).pdfFiles)
                        fragment.navigate(success)
                    }

                    else -> {
                    }
                }
            }
        }
        return Unit
    }
}
