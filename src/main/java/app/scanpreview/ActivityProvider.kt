/*
 * Returns, by kind, the host activity's view-model store (0), default creation extras (1) or
 * default factory (2); any other kind returns the fragment itself.
 */
package app.scanpreview

internal class ActivityProvider(
    private val fragment: ScanPreviewFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
