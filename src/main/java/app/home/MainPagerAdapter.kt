package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.filemanager.EmptyStateFragment
import app.filemanager.FileType

/**
 * The home pages, one per bottom tab (home, bookmarks, recent): each lists every document, and the
 * tab picks which of them show.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = EmptyStateFragment().apply {
        // Read by FilesFragment's pagePosition argument.
        arguments = bundleOf("pagePosition" to FileType.All.position)
    }
}
