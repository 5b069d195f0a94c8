/*
 * Returns the scanner activity's view model factory for index 0, its store for index 1, and its
 * creation extras for any other index, typed as Any so callers must cast.
 */
package scanner.host

import com.elnetra.featuremain.ui.scanner.ScannerActivity

internal class ActivityViewModelProvider(
    private val activity: ScannerActivity,
    private val index: Int
) : () -> Any {
    override operator fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
