/*
 * Shows the empty-list message for the active filter: 0 home, 1 recent, 2 favourites. Any other
 * value leaves the text unchanged.
 */
package app.filemanager

import com.elnetra.featuremain.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FilesFragment::class)
class EmptyStateFragment : Hilt_EmptyStateFragment() {

    override fun applyFilter(filterType: Int) {
        when (filterType) {
            0 -> binding.emptyText.text = getString(R.string.file_empty_home)

            1 -> binding.emptyText.text = getString(R.string.file_empty_recent)

            2 -> binding.emptyText.text =
                getString(R.string.file_empty_favourite)

        }
    }

    override fun applyThemeIcons() {

    }

}
