/*
 * Makes one fragment per tab from PAGE_TYPES. Each fragment gets its type code as the pagePosition
 * argument, and fileTypeAt turns a tab position back into a FileType.
 */
package home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.filemanager.EmptyStateFragment
import app.filemanager.FileType

/**
 * The document pages of home, one per tab: all documents, then PDF, Word, Excel and PPT. Each page
 * lists the documents of its type.
 */
class HomePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Five pages, one per entry in PAGE_TYPES.
     */
    override fun getItemCount() = PAGE_TYPES.size

    override fun createFragment(position: Int): Fragment = EmptyStateFragment().apply {
        // Read by FilesFragment's pagePosition argument.
        arguments = bundleOf("pagePosition" to PAGE_TYPES[position])
    }

    companion object {
        /** The FileType code of each page (FileType.FileTypeFactory.of). */
        val PAGE_TYPES = listOf(FileType.All.position, 0, 1, 2, 3)

        /**
         * position must be between 0 and 4; any other value throws IndexOutOfBoundsException.
         */
        fun fileTypeAt(position: Int): FileType = FileType.fromPosition(PAGE_TYPES[position])
    }
}
