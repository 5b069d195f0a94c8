/*
 * Handles the select-all and split buttons. A split click appends a SplitPart, built from the
 * selected pages, to the current split list, then either navigates or passes control to the view
 * model.
 */
package split.page

import android.view.View
import com.elnetra.featuremain.R
import java.text.SimpleDateFormat
import java.util.Calendar
import model.SplitPart
import app.split.OpenSplit
import app.screen.UiResourceSuccess

internal fun SplitPageFragment.onSelectAllClick(view: View) {
    // A selected button clears the selection and an unselected one selects every page.
    selectAll(!view.isSelected)
}

internal fun SplitPageFragment.onSplitClick() {
    // The name carries a timestamp accurate only to the second, so two splits made within the same
    // second get the same name.
    val time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().time).toString()
    val viewModel = splitViewModel
    val state = splitViewModel.splitState.value
    // If the state is not a success, the new part starts an empty list.
    val splitFiles = (if (state is UiResourceSuccess<*>) state.data as List<SplitPart> else ArrayList<SplitPart>()).toMutableList()
    val fileName = "${getString(R.string.all_appname_suffix)}_Split_$time"
    val parentFilePath = pdfFile.filePath
    val pages = splitPageAdapter.currentList
    // Page numbers handed to the split are 1-based.
    val selectedPages = pages.filter { it.isSelected }.map { it.pageIndex + 1 }
    splitFiles.add(SplitPart(fileName, parentFilePath, selectedPages))
    viewModel.setSplitFiles(splitFiles)
    if (isOpenFromSelect) {
        navigate(OpenSplit(pdfFile))
    } else {
        splitViewModel.handleEvent()
    }
}
