/*
 * After a 100 ms delay, records the recycler view's current size on the view model. That size, the
 * view mode, the status-bar height and the insets then go to the documents loader. Afterwards the
 * search panel items are resized, the view scrolls to the current page, the scroller is set to
 * that page and the loading flag is cleared.
 */
package app.pdfview.actions

import app.viewutils.getStatusBarHeight
import com.artifex.mupdfdemo.layouts.Size
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay

class UpdateLayoutTask(
    private val activity: BasePdfViewerActivity
) {
    suspend fun run() {
        delay(100)
        activity.viewModel.screenWidth = activity.binding.recyclerView.width
        activity.viewModel.screenHeight = activity.binding.recyclerView.height
        val size = Size().apply {
            width = activity.viewModel.screenWidth
            height = activity.viewModel.screenHeight
        }
        activity.documentsLoader.setScreenSize(
            size,
            activity.layoutManager.viewMode,
            getStatusBarHeight(activity),
            activity.viewModel.insets
        )
        // This uses the loader's items after setScreenSize has run with the new size.
        activity.searchPanelAdapter.changeSizeItem(activity.documentsLoader.items)
        activity.layoutManager.scrollToPositionWithOffset(activity.viewModel.currentDocument().page)
        activity.binding.pageScroller.setPosition(activity.viewModel.currentDocument().page)
        activity.binding.pageScroller.refresh()
        activity.viewModel.loading = false
        val page = activity.viewModel.currentDocument().page
        // page comes from the same currentDocument() call as the comparison, so the indicator
        // updates only if that call returns a different page between the two reads.
        if (page != activity.viewModel.currentDocument().page) activity.updatePageIndicator(page)
    }
}
