/*
 * One callback class serving two unrelated cases, picked by the public constructor used, with the
 * private fields meaning different things in each. Case 0 renames a SplitPart to the chosen file's
 * name and refreshes that row. Case 1 parses typed text as a page number. If the number lies in
 * 1..pageCount, it logs an event, scrolls there and updates the indicator with the 0-based index,
 * then dismisses the dialog. Otherwise the dialog shakes with an error that shows the view model's
 * page count.
 */
package evtenor

import extensions.logEvent
import app.filemanager.ui.ClearIconToggle
import app.resid.StringResources
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import java.io.File
import model.SplitPart

class SplitItemCallback private constructor(
    private val caseIndex: Int,
    private val position: Int,
    private val value: Any,
    private val funcNavigate: Any

) : Function1<Any?, Any?> {
    /**
     * In this form position is the adapter row, value the part and funcNavigate the fragment.
     */
    constructor(
        part: SplitPart,
        fragment: SplitFragment,
        position: Int
    ) : this(0, position, part, fragment)

    /**
     * In this form position holds the page count, value the dialog and funcNavigate the activity.
     */
    constructor(
        pageCount: Int,
        dialog: ClearIconToggle,
        activity: BasePdfViewerActivity
    ) : this(1, pageCount, dialog, activity)

    override operator fun invoke(a: Any?): Any? {
        when (caseIndex) {
            // notifyItemChanged with a payload hands that string to the adapter's bind call for
            // that row only.
            0 -> {
                val file = a as File?
                val it: File = file!!
                (value as SplitPart).name = it.name
                (funcNavigate as SplitFragment).splitPdfAdapter
                    .notifyItemChanged(position, "PAYLOAD_UPDATE_FILE_NAME")
            }
            1 -> {
                val s = a as String
                val pageNumber = s.toIntOrNull()
                // toIntOrNull gives null for non-numeric, empty or too-large text, and that takes
                // the same shake path.
                if (pageNumber != null) {
                    // With pageCount 10, "10" scrolls to index 9, while "0" or "11" shake the
                    // dialog.
                    if (1 <= pageNumber && pageNumber <= position) {
                        logEvent(
                            (value as ClearIconToggle).requireContext(),
                            "go_to_page"
                        )
                        (funcNavigate as BasePdfViewerActivity).scrollToPage(pageNumber - 1)
                        (funcNavigate as BasePdfViewerActivity).updatePageIndicator(pageNumber - 1)
                        (value as ClearIconToggle).dismiss()
                    } else {
                        (value as ClearIconToggle).startShake(
                            (value as ClearIconToggle).getString(
                                StringResources.pdfview_input_page_number_error,
                                (funcNavigate as BasePdfViewerActivity).viewModel.pageCount
                            ))
                    }
                } else {
                    (value as ClearIconToggle).startShake(
                        (value as ClearIconToggle).getString(
                            StringResources.pdfview_input_page_number_error,
                            (funcNavigate as BasePdfViewerActivity).viewModel.pageCount
                        ))
                }
            }
            else -> {}
        }
        return Unit
    }
}
