package split.page

import page.SplitPageItem
import app.screen.UiResource

internal fun SplitPageFragment.onBackUiResource(uiResource: UiResource) {
    // Any result of this back handling navigates back; the Int argument is ignored.
    handleUiResource(uiResource, "back_in_split_page") { _: Int ->
        mainViewModel.navigateBack()
    }
}

internal fun SplitPageFragment.onPageItemClick(item: SplitPageItem) {
    onPageSelectionChanged()
}
