/*
 * Returns a value from the fragment's host activity, chosen by index: 0 and 3 give its view-model
 * store, 1 and 4 its default creation extras, and any other index its default provider factory.
 */
package app.scanner.crop

import kotlin.jvm.internal.Lambda

internal class ActivityViewModelSource(
    private val fragment: CropFragment,
    private val index: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
