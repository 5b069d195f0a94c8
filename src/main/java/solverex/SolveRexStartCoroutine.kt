/*
 * Rebuilds the edit pager for a given page list by registering the pages with the edit view model,
 * installing a fresh adapter, refreshing the indicator, starting the scanning animation and
 * applying a default filter to the shared group.
 */
package solverex

import com.elnetra.base.glide.glideuriloader.Image
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import views.show

fun SolveRexFragment.SolveRexStartCoroutine(images: List<Image>) {
    lifecycleScope.launch {
        editViewModel.listenForNewPage(images, requireActivity())
        scanImagePagerAdapter = ImagePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, images)
        binding.vpImage.apply {
            adapter = scanImagePagerAdapter
            // ViewPager2 takes no limit of 0
            offscreenPageLimit = if (images.isNotEmpty()) images.size else 1
        }
        updatePageIndicator()
        binding.runningScanView.run {
            show()
            animator?.start()
        }
        // The second entry of the filter list is applied by default
        filterAdapter.currentList.getOrNull(1)?.let {
            filterGroup.applySample(it)
            // The animation started above keeps running until previewState emits in the fragment.
            editViewModel.applyDefaultFilter(filterGroup, loadingCallback)
        }
    }
}
