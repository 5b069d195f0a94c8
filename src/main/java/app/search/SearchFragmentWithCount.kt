package app.search

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import com.elnetra.featuremain.R
import oc.m0_2

class SearchFragmentWithCount : SearchFragment() {
    /**
     * Only the string resource changes; the parent still formats it with the number of matches.
     */
    override fun getSearchItemsCountRes() = R.string.search_items_count_format
    override fun initObservers() {
        super.initObservers()
        // Search histories are also collected here, from CREATED on, next to the parent's
        // observers.
        m0_2.j(
            this, searchHistoryViewModel.searchHistories, Lifecycle.State.CREATED,
        ) {
        }
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bit mask of WindowInsetsCompat.Type values
        insets.getInsets(655).also {
            binding.root.setPaddingRelative(it.left, it.top, it.right, it.bottom)
        }
        return WindowInsetsCompat.CONSUMED
    }
}
