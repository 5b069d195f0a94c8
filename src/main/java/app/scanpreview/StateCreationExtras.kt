/*
 * Resolves the lazy holder as a ViewModelStoreOwner, throwing on any other type, and returns its
 * default creation extras, or CreationExtras.Empty when the owner doesn't implement
 * HasDefaultViewModelProviderFactory.
 */
package app.scanpreview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class StateCreationExtras(
    private val stateHolder: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val factory = stateHolder.value as ViewModelStoreOwner
        val hasDefaults = factory as? HasDefaultViewModelProviderFactory
        val extras = if (hasDefaults != null) hasDefaults.defaultViewModelCreationExtras else CreationExtras.Empty
        return extras
    }
}
