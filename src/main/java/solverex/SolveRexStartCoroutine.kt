package solverex

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import viewext.show

fun SolveRexFragment.SolveRexStartCoroutine(images: List<Uri>) {
    lifecycleScope.launch {
        editViewModel.listenForNewPage(images, requireActivity())
        binding.runningScanView.run {
            show()
            animator?.start()
        }
        // The second entry of the filter list is applied by default
        filterAdapter.currentList.getOrNull(1)?.let {
            filterGroup.applySample(it)
            editViewModel.applyDefaultFilter(filterGroup, loadingCallback)
        }
    }
}
