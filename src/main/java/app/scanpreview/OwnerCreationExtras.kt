/*
 * Forces the lazy owner, which must be a ViewModelStoreOwner or the cast throws, and returns its
 * default creation extras, or empty extras when it has no default factory.
 */
package app.scanpreview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtras(
    private val stateHolder: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val factory = stateHolder.value as ViewModelStoreOwner
        val hasDefaults = factory as? HasDefaultViewModelProviderFactory
        val extras = if (hasDefaults != null) hasDefaults.defaultViewModelCreationExtras else CreationExtras.Empty
        return extras
    }
}
