/*
 * Forces the lazy holder, which must be a ViewModelStoreOwner, and returns that owner's default
 * factory when it provides defaults; otherwise, or if that factory is null, the fragment's own
 * default factory is used.
 */
package app.scanpreview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: ScanPreviewFragment,
    private val holder: Lazy<*>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val factory = holder.value as ViewModelStoreOwner
        val hasDefaults = factory as? HasDefaultViewModelProviderFactory
        return if (hasDefaults != null) hasDefaults.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
