/*
 * Turns one-argument callbacks from SolveRexFragment into fragment actions, with kind choosing the
 * branch and fixing the argument's type, so a wrong type throws ClassCastException at the cast.
 * Kind 0 hands an ActionResource to observeResource together with a new kind 5 instance, which
 * lands in the else branch and calls handleBack, so these two kinds work as a chain. Kind 1 builds
 * the pager from a success state, stores the image list on the fragment and starts filter-preview
 * generation from that same list. Kind 2 ends the tracked task, logs an event and sends a
 * ScanPreviewSortOption carrying the folder.
 */
package solverex

import androidx.lifecycle.lifecycleScope
import com.dorvetor.nortarex.model.FilterSample
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import events.AppTracker
import views.ViewUtils
import functional.OneArgFunction
import kotlinx.coroutines.launch
import resource.ActionResource
import scanner.host.ScanPreviewSortOption
import state.UiState
import state.UiStateSuccess

class SolveRexCallback(
    val fragment: SolveRexFragment,
    val kind: Int
) : OneArgFunction {

    override operator fun invoke(p1: Any?): Any? {
        val b = fragment
        when (kind) {
            0 -> {
                val resource = p1 as ActionResource
                b.observeResource(resource, "back_in_image_to_pdf", SolveRexCallback(b, 5))
                return Unit
            }
            1 -> {
                val state = p1 as UiState
                if (state is UiStateSuccess<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val images = state.data as List<Image>
                    b.filterList = images
                    b.scanPagerAdapter = ScanPagerAdapter(
                        b.childFragmentManager,
                        b.viewLifecycleOwner.lifecycle,
                        images
                    )
                    b.binding2.viewPager.apply {
                        adapter = b.scanPagerAdapter
                        // ViewPager2 rejects a limit of 0, so an empty list falls back to 1; with
                        // 3 images the limit is 3 and every page stays attached.
                        offscreenPageLimit =
                            if (images.isNotEmpty()) images.size else 1
                        registerOnPageChangeCallback(SolveRexPageCallback(b))
                    }
                    b.updatePageIndicator()
                    // Read right after filterList was set, so the coroutine works on the same list
                    // the adapter received.
                    val list = b.filterList
                    b.lifecycleScope.launch {
                        b.generateImageFilterList(list)
                    }
                }
                return Unit
            }
            2 -> {
                val folder = p1 as ScanFolder
                AppTracker.onTaskFinished(b.requireActivity())
                AppTracker.logEvent(b.firebaseAnalytics, "scan_edit_success_and_next_to_preview")
                b.eventHolder.value.sendEvent(
                    ScanPreviewSortOption(folder)
                )
                return Unit
            }
            3 -> {
                p1 as FilterSample
                b.resetAdjustments()
                return Unit
            }
            4 -> {
                val visible = p1 as Boolean
                ViewUtils.setVisible(b.binding2.blockingOverlayView, visible)
                val runningScanView = b.binding2.runningScanView
                // Only the hide case touches the scan animation: it flips runningScanView's
                // visibility and cancels its animator when the fragment is visible or the animator
                // is still running.
                if (!visible) {
                    if (b.isVisible ||
                        runningScanView.animator?.isRunning == true
                    ) {
                        ViewUtils.switchVisibility(runningScanView)
                        runningScanView.animator?.cancel()
                    }
                }
                return Unit
            }
            else -> {
                // Reached through kind 5 from branch 0; the Int is only type-checked before
                // handleBack runs.
                p1 as Int
                b.eventHolder.value.handleBack()
                return Unit
            }
        }
    }
}
