/*
 * Returns one of the activity's view-model objects chosen by index: 0 gives the default factory, 1
 * the store, and any other value the default creation extras.
 */
package app.editor2

import com.artifex.sonui.editor.BaseOfficeReaderActivity

class ViewModelAccessor(
    private val activity: BaseOfficeReaderActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
