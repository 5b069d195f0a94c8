/*
 * Runs zero-argument actions for SolveRexFragment, chosen by kind. The export path marks a task as
 * started and stamps the filter group on each page. It then asks editViewModel to build the PDF
 * from the scanner's current folder and the page list, and finally logs which filter was selected.
 */
package solverex

import events.AppTracker
import functional.ZeroArgFunction

class SolveRexInvoker(
    val fragment: SolveRexFragment,
    val kind: Int
) : ZeroArgFunction {

    override operator fun invoke(): Any? {
        val b1 = fragment
        when (kind) {
            0 -> {
                return with(b1) {
                    // Kind 0 runs the PDF export and returns Unit, kind 1 returns the parent
                    // fragment, and any other kind returns a SolveRexCallback of kind 4.
                    AppTracker.onTaskStarted(requireActivity(), 7)
                    // every page takes the current filter group before the PDF is built
                    filterList.forEach { it.filterGroup = filterGroup }

                    // The folder is read at call time, so the export goes to whatever folder the
                    // scanner view model holds at that moment.
                    val folder = scannerViewModel.value.currentFolder.value
                    editViewModel.createImageToPDF(
                        folder, requireActivity(), filterList
                    )
                    // No event is logged when no filter is selected; any name not listed here is
                    // logged as the original filter.
                    filterGroup.selectedFilter()?.let {
                        val event = when (it.filterName()) {
                            "Image2" -> "scan_edit_selected_filter_image2"
                            "Invert" -> "scan_edit_selected_filter_invert"
                            "B&W" -> "scan_edit_selected_filter_blackwhite"
                            "B&W2" -> "scan_edit_selected_filter_blackwhite2"
                            "Docs" -> "scan_edit_selected_filter_docs"
                            "Gray" -> "scan_edit_selected_filter_gray"
                            "Enhance" -> "scan_edit_selected_filter_enhance"
                            "Image" -> "scan_edit_selected_filter_image"
                            "Lighten" -> "scan_edit_selected_filter_lighten"
                            "Enhance2" -> "scan_edit_selected_filter_enhance2"
                            "Fridge" -> "scan_edit_selected_filter_fridge"
                            else -> "scan_edit_selected_filter_original"
                        }
                        AppTracker.logEvent(firebaseAnalytics, event)
                    }
                    Unit
                }
            }
            1 -> {
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent.
                return b1.requireParentFragment()
            }
            else -> {
                return SolveRexCallback(b1, 4)
            }
        }
    }
}
