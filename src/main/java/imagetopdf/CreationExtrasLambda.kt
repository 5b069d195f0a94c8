/*
 * Supplies ViewModel creation extras from a lazily resolved owner: its default extras when it
 * offers a default factory, otherwise CreationExtras.Empty.
 */
package imagetopdf

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
        return viewModelStoreOwner?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
