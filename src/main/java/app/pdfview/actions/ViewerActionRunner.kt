/*
 * Dispatches the PDF viewer's back, search, navigation, view-mode, rotation and export actions on
 * an integer kind, acting directly on the activity's views, view model, layout manager and ads.
 * Kind 0 returns a Boolean and every other kind returns Unit. Some kinds build further helpers:
 * kind 24 hands a kind-11 runner to handleBackButton, and kinds 7 to 10 pass navigation handlers
 * to the shared SearchTaskResult.
 */
package app.pdfview.actions

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.admob.AdmobManager
import app.analytics.AnalyticsLogger
import app.filemanager.ui.OptionSheet
import app.resid.BoolResources
import app.resid.DrawableIds
import app.resid.StringResources
import views.ViewUtils
import com.artifex.mupdfdemo.Mode
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.model.OptionModeItem
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.launch
import app.ads.AdUi

/**
 * Runs one of the viewer's UI actions, chosen by [kind].
 */
class ViewerActionRunner(
    private val activity: BasePdfViewerActivity,
    private val kind: Int,
) : () -> Any {

    /**
     * Every branch returns directly, so no case runs into another.
     */
    override fun invoke(): Any {
        when (kind) {
            // Back handling runs in a lifecycleScope coroutine, so it is cancelled if the activity
            // is destroyed first; this branch returns before that coroutine completes.
            24 -> {
                val onBack = ViewerActionRunner(activity, 11)
                activity.lifecycleScope.launch {
                    activity.handleBackButton(onBack)
                }
                return Unit
            }
            // Does nothing while the search field has focus; otherwise it marks the activity as
            // closing, releases the orientation lock and shows the "back_in_view_pdf" ad through
            // AdmobManager.
            11 -> run {
                if (!activity.hasSearchFocus) {
                    activity.isClosing = true
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    (activity.adsManager as AdmobManager).showAd(activity, "back_in_view_pdf")
                }
                return Unit
            }
            // Calls onBackClicked directly, without the handleBackButton path that kind 24 takes.
            12 -> {
                activity.onBackClicked()
                return Unit
            }
            // Kinds 4, 13 and 20 all only call fill.
            13 -> {
                activity.layoutManager.fill()
                return Unit
            }
            // Same steps as the else branch: clear the loading flag, then call handleExit.
            14 -> {
                activity.viewModel.isLoading = false
                activity.handleExit()
                return Unit
            }
            // Kinds 15 and 21 are identical, as are kinds 17 and 22.
            15 -> {
                activity.updateSearchStatusLabel(true)
                AdUi.dismissLoading(activity)
                return Unit
            }
            // The loading UI is shown only if it is not already showing; the export runs in a
            // lifecycle coroutine and is not awaited.
            16 -> {
                if (!AdUi.isShowingLoading(activity)) {
                    AdUi.showLoading(activity)
                }
                activity.lifecycleScope.launch {
                    activity.exportImages()
                }
                return Unit
            }
            17 -> {
                activity.layoutManager.onUpdateSearch()
                AdUi.dismissLoading(activity)
                return Unit
            }
            // Ignored while busy. If the page controls are visible, search mode is left;
            // otherwise, only in Viewing mode, the controls, hint, search button and preview job
            // are updated between hiding and re-showing the fast scroller.
            18 -> {
                if (!activity.isBusy) {
                    if (activity.binding.pageControls.isVisible) {
                        activity.exitSearchMode()
                    } else {
                        if (activity.layoutManager.mode == Mode.Viewing) {
                            activity.updatePageIndicator(activity.viewModel.currentPdf.currentPageIndex)
                            val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                            if (currentPageIndex != activity.viewModel.currentPdf.currentPageIndex) {
                                activity.updatePageIndicator(currentPageIndex)
                            }
                            activity.binding.fastScroller.hide()

                            // Both bars stay hidden while the search layout is visible.
                            ViewUtils.setVisible(
                                activity.binding.pageControls,
                                !activity.binding.searchToolbar.searchLayout.isVisible
                            )
                            ViewUtils.setVisible(
                                activity.binding.bottomControls,
                                !activity.binding.searchToolbar.searchLayout.isVisible
                            )

                            ViewUtils.hide(activity.binding.pageHintView)
                            ViewUtils.setEnabled(activity.binding.searchToolbar.searchButton, true)

                            activity.launchPreviewJob()

                            activity.binding.fastScroller.show()
                        }
                    }
                }
                return Unit
            }
            // Logs the click, then leaves search mode only when the page controls are visible.
            19 -> {
                AnalyticsLogger.logEvent(activity.analyticsManager, "view_click_fast_scroll")
                if (activity.binding.pageControls.isVisible) {
                    activity.exitSearchMode()
                }

                return Unit
            }
            // True on phones, false when the is_tablet resource is true.
            0 -> {
                return activity.resources.getBoolean(BoolResources.is_tablet).not()
            }
            5 -> {
                // Scrolls only when the current page index equals searchPageIndex - 1, e.g.
                // searchPageIndex 5 with page 4; any other pair does nothing.
                if (!(activity.viewModel.currentPdf.currentPageIndex != activity.viewModel.searchPageIndex - 1)) {
                    val rv = activity.binding.documentView
                    // If layout is still pending, the scroll waits for the next layout and
                    // runs once.
                    if (rv.isLaidOut && !rv.isLayoutRequested) {
                        val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                        activity.layoutManager.scrollToPositionWithOffset(currentPageIndex)
                    } else {
                        // The index is read again inside the callback, so it reflects the page at
                        // layout time.
                        rv.doOnNextLayout {
                            val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                            activity.layoutManager.scrollToPositionWithOffset(currentPageIndex)
                        }
                    }
                }
                return Unit
            }
            // Returns early when there is no core. Otherwise it gives goToPageSelected the current
            // page and a SearchSelectionHandler built with the page count and flag 1, which kind
            // 10 replaces with 0. A null SearchTaskResult.get() makes it a no-op.
            9 -> {
                val core = activity.muPdfCore ?: return Unit
                val countPages = core.countPages()
                val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                SearchTaskResult.get()?.goToPageSelected(currentPageIndex,
                    SearchSelectionHandler(activity,
                        countPages, 1))
                return Unit
            }
            10 -> {
                val core = activity.muPdfCore ?: return Unit
                val countPages = core.countPages()
                val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                SearchTaskResult.get()?.goToPageSelected(currentPageIndex,
                    SearchSelectionHandler(activity,
                        countPages, 0))
                return Unit
            }
            // Tracking runs right after the dialog is shown, independent of the dialog's outcome.
            6 -> {
                activity.showInputDialog()
                activity.pdfEventManager.track(activity.viewModel.currentPdf)
                return Unit
            }
            // Kinds 7 and 8 differ only in the IapNavigationAction flag, 1 or 2.
            7 -> {
                val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                SearchTaskResult.get()?.goToPageSelected(currentPageIndex,
                    IapNavigationAction(activity, 1))
                return Unit
            }
            8 -> {
                val currentPageIndex = activity.viewModel.currentPdf.currentPageIndex
                SearchTaskResult.get()?.goToPageSelected(currentPageIndex,
                    IapNavigationAction(activity, 2))
                return Unit
            }
            // Offers three modes whose positions 0 to 2 match their ids; resumePage preselects the
            // current one.
            1 -> {
                AnalyticsLogger.logEvent(activity.analyticsManager, "view_mode_options")
                val list = ArrayList<OptionModeItem>()
                list.add(OptionModeItem(0,
                    DrawableIds.ic_vertical_scroll,
                    StringResources.pdfview_view_mode_vertical, false))
                list.add(OptionModeItem(1,
                    DrawableIds.ic_hozizontal_scroll,
                    StringResources.pdfview_view_mode_horizontal, false))
                list.add(OptionModeItem(2,
                    DrawableIds.ic_page_by_page,
                    StringResources.pdfview_view_mode_page_by_page, false))
                OptionSheet.newInstance(title = activity.getString(StringResources.pdfview_view_mode),
                    selectedPos = activity.viewModel.resumePage).apply {
                    options = list
                    // The chosen position is stored, saved via updatePreference and spread into
                    // refresh before the viewing mode and fullscreen are applied.
                    callback = { pos ->
                        activity.viewModel.resumePage = pos
                        activity.viewModel.refresh(*activity.viewModel.updatePreference(mode = pos))
                        activity.changeViewingMode(pos)
                        activity.setUseFullScreen()
                    }
                }.show(activity.supportFragmentManager, OptionSheet::class.java.name)
                return Unit
            }
            2 -> {
                activity.showOptionsSheet()
                return Unit
            }
            // Prepares for a rotation: it hides the fast scroller, sets hasSearchHighlight,
            // refreshes the banner when editing is enabled, calls removeAllHQ and logs the event.
            3 -> {
                activity.binding.fastScroller.hide()
                activity.viewModel.hasSearchHighlight = true
                if (activity.editEnabled.value) {
                    // The banner shows only if the view_pdf_bottom placement is not blocked and
                    // canShow agrees; with editing off, the banner is left unchanged.
                    ViewUtils.setVisibleIf(activity.binding.bannerAdContainer,
                        !(activity.adsManager as AdmobManager).shouldBlockAd("view_pdf_bottom") && ViewUtils.canShow(
                            activity))
                }
                activity.layoutManager.removeAllHQ()
                AnalyticsLogger.logEvent(activity.analyticsManager, "rotate")
                // Flip between portrait and landscape
                val currentOrientation = activity.resources.configuration.orientation
                // Portrait requests landscape, landscape requests portrait, and any other value
                // releases the lock.
                activity.requestedOrientation = when (currentOrientation) {
                    Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                return Unit
            }
            4 -> {
                activity.layoutManager.fill()
                return Unit
            }
            20 -> {
                activity.layoutManager.fill()
                return Unit
            }
            21 -> {
                activity.updateSearchStatusLabel(true)
                AdUi.dismissLoading(activity)
                return Unit
            }
            22 -> {
                activity.layoutManager.onUpdateSearch()
                AdUi.dismissLoading(activity)
                return Unit
            }
            23 -> {
                activity.hideSearchBar()
                return Unit
            }
            else -> {
                activity.viewModel.isLoading = false
                activity.handleExit()
                return Unit
            }
        }
    }
}
