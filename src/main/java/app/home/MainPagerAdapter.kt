/*
 * A ViewPager2 adapter with three fixed pages. Each page is a new StyledHomeFragment that differs
 * only in its sortBy argument.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import home.StyledHomeFragment

/**
 * The home pages, one per bottom tab (home, bookmarks, recent): each holds the document type tabs,
 * and its list filter (FileListViewModel.sortBy: 0 all, 2 favourites, 1 recent) picks which
 * documents show.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = StyledHomeFragment().apply {
        // Read by HomeFragment's sortBy argument.
        arguments = bundleOf("sortBy" to listOf(0, 2, 1)[position])
    }
}
