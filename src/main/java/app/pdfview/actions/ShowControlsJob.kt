/*
 * After a 50 ms pause, applies the view model's orientation and paging mode. After a further
 * second it hides loading, shows the bottom bar and clears isLoading.
 */
package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay
import app.ads.AdUi

class ShowControlsJob(val activity: BasePdfViewerActivity) {
    suspend operator fun invoke() {
        delay(50L)
        activity.changeDocOrientation(activity.viewModel.isHorizontal, activity.viewModel.isPageByPage)
        delay(1000L)
        AdUi.dismissLoading(activity)
        activity.setBottomBarVisible(true)
        activity.viewModel.isLoading = false
    }
}
