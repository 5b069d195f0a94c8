/*
 * Zero-argument function whose index picks which of the activity's lazy dependencies it fetches;
 * any index outside 0 to 5 yields the app-open ad manager.
 */
package app.screen

import com.elnetra.base.ui.BaseFeatureActivity

class DependencyProvider(
    val activity: BaseFeatureActivity<*, *, *>,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.appPreferencesLazy.get()
            1 -> activity.adsManagerLazy.get()
            2 -> activity.analyticsManagerLazy.get()
            3 -> activity.remoteConfigRepositoryLazy.get()
            4 -> activity.networkConnectionManagerLazy.get()
            5 -> activity.appExecutorsLazy.get()
            else -> activity.appOpenAdManagerLazy.get()
        }
    }
}
