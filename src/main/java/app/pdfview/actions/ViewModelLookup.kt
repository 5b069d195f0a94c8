/*
 * Returns the activity's ViewModel provider factory for kind 0, its ViewModelStore for kind 1, and
 * its default creation extras otherwise.
 */
package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity

class ViewModelLookup(
    private val activity: BasePdfViewerActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
