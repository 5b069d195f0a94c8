/*
 * Runs one of several no-argument UI actions on a select-PDF fragment. The action is chosen by
 * kind when the object is built and runs each time the object is invoked.
 */
package app.pdf

import androidx.lifecycle.Lifecycle
import snackbar.SnackbarBuilder
import app.resid.DrawableIds
import app.resid.StringResources

class FragmentUiAction(
    private val fragment: BaseSelectPdfFragment<*, *>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.applyFilter(fragment.searchQuery)
            }

            1 -> {
                // Scrolls only while the fragment is attached, has a view, and its view lifecycle
                // is at least STARTED. Kinds 1 and 2 behave the same way.
                if (fragment.isAdded && fragment.view != null && fragment.viewLifecycleOwner.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    fragment.binding.rvFiles.scrollToPosition(0)
                }
            }

            2 -> {
                if (fragment.isAdded && fragment.view != null && fragment.viewLifecycleOwner.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    fragment.binding.rvFiles.scrollToPosition(0)
                }
            }

            3 -> {
                fragment.binding.searchBinding.edSearch.setText("")
            }

            else -> {
                // Any kind other than 0 to 3 shows a snackbar with the file-selection error text
                // and a warning icon at the start of the message.
                val snack = SnackbarBuilder(fragment.requireContext(), fragment.binding.root)
                val messageView = snack.messageView
                messageView.setText(fragment.getString(StringResources.all_select_error_file))
                messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_warning_file_error, 0, 0, 0)
                snack.snackbar.show()
            }
        }
    }
}
