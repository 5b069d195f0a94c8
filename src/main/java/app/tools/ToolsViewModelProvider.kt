/*
 * Supplies one ViewModel dependency of the tools activity per kind. Kind 0 gives the default
 * factory, 1 the store, and any other kind the default creation extras.
 */
package app.tools

import com.elnetra.featuremain.ui.tools.ToolsActivity

public class ToolsViewModelProvider(private val activity: ToolsActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> this.activity.getDefaultViewModelProviderFactory()
            1 -> this.activity.getViewModelStore()
            else -> this.activity.getDefaultViewModelCreationExtras()
        }
    }
}
