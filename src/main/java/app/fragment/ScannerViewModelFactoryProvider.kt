/*
 * Chooses the factory for a view model: the owner's default factory when it has one, otherwise the
 * fragment's own default factory.
 */
package app.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ScannerViewModelFactoryProvider(
    val fragment: ImportScannerFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val providerKind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value

        // The safe cast gives null for owners without a default factory, which makes the next line
        // fall back to the fragment.
        val fromOwner = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return fromOwner ?: fragment.defaultViewModelProviderFactory
    }
}
