/*
 * Supplies view model creation extras lazily by resolving the owner only when invoked. It returns
 * the owner's default extras if the owner provides a default factory, otherwise the empty extras.
 */
package app.merge4

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            return factoryOwner.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }
}
