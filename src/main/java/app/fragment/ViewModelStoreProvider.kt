/*
 * Casts the wrapped producer to the type tied to providerKind, calls it, and casts the result to a
 * ViewModelStoreOwner.
 */
package app.fragment

import androidx.lifecycle.ViewModelStoreOwner
import sequences.CaseFunction0
import app.scanner.crop.CropInvoker

/** Resolves the owner producer given for [providerKind] to a [ViewModelStoreOwner]. */
class ViewModelStoreProvider(
    val providerKind: Int,
    val provider: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        val provider = this.provider
        return when (this.providerKind) {
            // A ScannerViewModelStoreProvider gives an owner only through its else branch, which
            // returns the fragment. A producer or result of any other type throws
            // ClassCastException.
            1 -> ((provider as ScannerViewModelStoreProvider)() as ViewModelStoreOwner)
            2 -> ((provider as CropInvoker)() as ViewModelStoreOwner)
            0 -> ((provider as CaseFunction0)() as ViewModelStoreOwner)
            else -> ((provider as CaseFunction0)() as ViewModelStoreOwner)
        }
    }
}
