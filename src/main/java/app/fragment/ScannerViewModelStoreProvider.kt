/*
 * Returns one part of the host activity's view-model setup, chosen by providerKind: 0 the store, 1
 * the creation extras, 2 the factory, and any other value the fragment itself.
 */
package app.fragment

class ScannerViewModelStoreProvider(
    val fragment: ImportScannerFragment,
    val providerKind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val fragment = this.fragment
        return when (this.providerKind) {
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment
        }
    }
}
