/*
 * Reads the owner lazily on each call and returns its default creation extras when it has a
 * default factory, otherwise CreationExtras.Empty.
 */
package scanner.host

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasGetter(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        return (if (owner is HasDefaultViewModelProviderFactory) owner else null)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
