/*
 * Supplies a view model factory lazily. When invoked, it uses the owner's default factory if the
 * owner provides one. Otherwise it falls back to the fragment's own default factory.
 */
package app.merge4

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> ViewModelProvider.Factory {
    /**
     * @return the view model factory
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Every branch of kind has the same body, so the result does not depend on kind.
        return when (kind) {
            // Reading ownerLazy.value runs its initializer on first use, so the owner is resolved
            // only when a factory is needed.
            0 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            1 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            2 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

}
