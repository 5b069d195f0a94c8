/*
 * Gives the creation extras of a lazily resolved owner. If the owner has a default view model
 * factory, its defaultViewModelCreationExtras are returned, otherwise CreationExtras.Empty.
 */
package home

import androidx.lifecycle.viewmodel.CreationExtras
import functional.ZeroArgFunction
import kotlin.jvm.internal.Lambda

class OwnerCreationExtras(
    private val owner: Lazy<*>,
) : Lambda<Any?>(0), ZeroArgFunction {
    override fun invoke(): CreationExtras {
        val owner =
            owner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory
                ?: return androidx.lifecycle.viewmodel.CreationExtras.Empty
        return owner.defaultViewModelCreationExtras
    }
}
