/*
 * Routes results to the sort screen, with the branch fixed at construction. A success resource
 * fills the list in sorted order, and a save shows a toast and pops the back stack. Anything else
 * is taken as a reordered list.
 */
package app.scan.ui

import android.widget.Toast
import app.resid.StringResources
import app.scan.database.ScanFolderWithImages
import app.screen.UiResource
import app.screen.UiResourceSuccess
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

/**
 * Fragment callbacks selected by [kind]: 0 shows loaded images, 1 reports a finished save,
 * otherwise a reordered list is shown.
 */
class ScanPageCallback(private val fragment: ScanSortFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val uiResource = arg as UiResource
                // Any resource other than a success leaves the list as it is.
                if (uiResource is UiResourceSuccess<*>) {
                    fragment.scanSortAdapter.submitList(
                        (uiResource.data as ScanFolderWithImages).images.sortedWith(ScanImageComparator())
                    )
                }
            }
            1 -> {
                val context = fragment.context
                // With no context the toast is skipped, but the back stack is still popped.
                if (context != null) {
                    val string = fragment.getString(StringResources.scan_changes_saved)
                    Toast.makeText(context as FragmentContextWrapper, string, Toast.LENGTH_SHORT).show()
                }
                fragment.parentFragmentManager.popBackStack()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val newList = arg as List<ScanImage>
                // A reordered list turns on the done button before the list is shown.
                fragment.binding.tvDone.isEnabled = true
                fragment.scanSortAdapter.submitList(newList)
            }
        }
    }
}
