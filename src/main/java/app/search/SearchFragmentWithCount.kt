/*
 * Concrete, injectable variant of the search fragment. It formats the match count with a different
 * string and feeds each emitted history list into the history adapter. It pads for window insets
 * the same way as its parent.
 */
package app.search

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import com.elnetra.featuremain.R
import app.lifecycle.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SearchFragment::class)
class SearchFragmentWithCount : Hilt_SearchFragmentWithCount() {
    override fun getSearchItemsCountRes() = R.string.search_items_count_format
    override fun observeViewModel() {
        super.observeViewModel()
        collectWithLifecycle(
            searchHistoryViewModel.history, Lifecycle.State.CREATED,
        ) {
            // Each emission replaces the whole list, and the adapter diffs it against the current
            // one.
            searchHistoryAdapter.submitList(it)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bit mask of WindowInsetsCompat.Type values
        insets.getInsets(655).also {
            binding.root.setPaddingRelative(it.left, it.top, it.right, it.bottom)
        }
        return WindowInsetsCompat.CONSUMED
    }
}
