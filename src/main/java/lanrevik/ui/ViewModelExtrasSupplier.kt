package lanrevik.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the owner's default creation extras, or empty extras when the owner has no default factory.
 */
class ViewModelExtrasSupplier(val ownerLazy: Lazy<*>) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Reading the lazy triggers the parent-fragment lookup; the cast fails if that owner is
        // not a ViewModelStoreOwner.
        val owner = ownerLazy.value as ViewModelStoreOwner

        // An owner without a default factory contributes no extras, so the factory then receives
        // empty extras.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
