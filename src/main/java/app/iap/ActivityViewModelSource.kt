/*
 * Hands out one activity view-model object per call, picked by the fixed kind code.
 */
package app.iap

import com.elnetra.featuremain.ui.iap.IapActivity

class ActivityViewModelSource(
    private val activity: IapActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke() =
        when (this.kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
