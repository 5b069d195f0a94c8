// Stand-in for the merge flow's file selection screen: keeps only the entry the host uses.
package app.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class MergeOptionsSheet : Fragment() {

    companion object {
        fun newInstance(isInitial: Boolean) = MergeOptionsSheet().apply {
            arguments = bundleOf("isInitial" to isInitial)
        }
    }
}
