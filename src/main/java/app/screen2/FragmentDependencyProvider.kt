/*
 * Supplies the value for each lazy delegate in BaseBottomSheetDialogFragment by index. Indexes 0
 * to 5 resolve the matching injected Lazy field. Any other index returns the remote raw config's
 * enabled flag as a Boolean.
 */
package app.screen2

import app.remoteconfig.AdConfigProvider

class FragmentDependencyProvider(
    val owner: BaseBottomSheetDialogFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (owner.appPreferencesLazy).get()
            1 -> (owner.adsManagerLazy).get()
            2 -> (owner.analyticsManagerLazy).get()
            3 -> (owner.remoteConfigRepositoryLazy).get()
            4 -> (owner.networkConnectionManagerLazy).get()
            5 -> (owner.appExecutorsLazy).get()
            else -> (owner.remoteConfigRepository as AdConfigProvider).getAppRawConfig()
                .enabled
        }
    }
}
