/*
 * Returns one of the host activity's view model values, chosen by kind: 0 gives its
 * viewModelStore, 1 its default creation extras, any other value its default factory.
 */
package home

import functional.ZeroArgFunction
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Lambda<Any?>(0), ZeroArgFunction {
    override fun invoke() =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}
