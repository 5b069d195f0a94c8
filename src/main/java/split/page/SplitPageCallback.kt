/*
 * Back presses with an ad result tagged back_in_split_page call splitViewModel.handleEvent. Page
 * taps ignore the item and just refresh the selection UI.
 */
package split.page

import page.SplitPageItem
import app.ads.events.FullScreenAdEvent

internal fun SplitPageFragment.onBackUiResource(uiResource: FullScreenAdEvent) {
    handleAdResult(uiResource, "back_in_split_page") { _: Int ->
        splitViewModel.handleEvent()
    }
}

internal fun SplitPageFragment.onPageItemClick(item: SplitPageItem) {
    updateSelectionUi()
}
