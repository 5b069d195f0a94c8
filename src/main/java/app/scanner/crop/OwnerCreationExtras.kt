/*
 * Returns the creation extras of a lazily supplied view-model store owner. These are its default
 * extras when it has a default factory, and CreationExtras.Empty otherwise.
 */
package app.scanner.crop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class OwnerCreationExtras(private val viewModelLazy: Lazy<*>) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        var defaultViewModelCreationExtras: CreationExtras
        // Reading value forces the lazy, and a value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        val viewModelStoreOwner: ViewModelStoreOwner = this.viewModelLazy.value as ViewModelStoreOwner
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
            return defaultViewModelCreationExtras
        }
        defaultViewModelCreationExtras = CreationExtras.Empty
        return defaultViewModelCreationExtras
    }
}
