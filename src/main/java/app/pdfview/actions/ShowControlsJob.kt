package app.pdfview.actions

import app.analytics.AnalyticsLogger
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay

class ShowControlsJob(val activity: BasePdfViewerActivity) {
    suspend operator fun invoke() {
        // Short wait before applying the saved orientation flags.
        delay(50L)
        activity.changeDocOrientation(activity.viewModel.isHorizontal, activity.viewModel.isPageByPage)
        // Controls reappear and loading clears only after a further second; isLoading is reset
        // last.
        delay(1000L)
        AnalyticsLogger.hideLoading(activity)
        activity.setBottomBarVisible(true)
        activity.viewModel.isLoading = false
    }
}
