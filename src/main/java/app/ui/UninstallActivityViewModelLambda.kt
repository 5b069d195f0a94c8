/*
 * Returns, each time it runs, one of the activity's view-model provider factory, store or creation
 * extras, chosen by which.
 */
package app.ui

import com.elnetra.featurefirst.uninstall.UninstallActivity
import functional.ZeroArgFunction
import kotlin.jvm.internal.Lambda

class UninstallActivityViewModelLambda(
    private val activity: UninstallActivity,
    private val which: Int,
) : Lambda<Any?>(0), ZeroArgFunction {
    override fun invoke(): Any? {
        // Any which other than 0 or 1, such as 2 or -1, yields the creation extras.
        return when (which) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
