/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner. Reading
 * ownerDelegate.value forces that owner to be created; its default factory is returned when it
 * implements HasDefaultViewModelProviderFactory and the value is non-null, otherwise the
 * fragment's own default factory is used.
 */
package solverex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Provides the owner's default ViewModel factory, falling back to the fragment's own.
 */
class DefaultFactoryLambda(
    val fragment: SolveRexFragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
    val type: Int
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Both branches run identical steps, so type never changes which factory is returned.
        return when (type) {
            0 -> {
                val owner = ownerDelegate.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory
                    }
                }
                fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = ownerDelegate.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory
                    }
                }
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
