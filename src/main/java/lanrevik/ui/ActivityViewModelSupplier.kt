package lanrevik.ui

/**
 * Kind 0 yields the activity's view model store, kind 1 its creation extras, any other kind its factory.
 */
class ActivityViewModelSupplier(
    val sheet: ExportBottomSheet,
    val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (this.kind) {
            // Every kind calls requireActivity, so invoking this before the sheet is attached
            // throws IllegalStateException.
            0 -> sheet.requireActivity().viewModelStore
            1 -> sheet.requireActivity().defaultViewModelCreationExtras
            else -> sheet.requireActivity().defaultViewModelProviderFactory
        }
    }
}
