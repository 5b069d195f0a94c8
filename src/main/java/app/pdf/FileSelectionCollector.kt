/*
 * Replaces a fragment's file list with the filtered data of a successful UI result, then reapplies
 * the current search query so the shown list matches it.
 */
package app.pdf

import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.featuremain.filemanager.domain.PdfFile

class FileSelectionCollector(
    private val fragment: BaseSelectPdfFragment<*, *>,
    private val uiResource: UiResource
) {

    @Suppress("UNCHECKED_CAST")
    public suspend fun run() {
        fragment.files.clear()
        fragment.files.addAll(fragment.filterItems((uiResource as UiResourceSuccess<*>).data as List<PdfFile>) as List<PdfFile>)
        fragment.applyFilter(fragment.searchQuery)
    }
}
