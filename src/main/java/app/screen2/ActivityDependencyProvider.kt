/*
 * Picks one of the owner's injected Lazy dependencies by kind, so one function class can back
 * several lazy delegates; any kind outside 0 to 4 yields the state holder.
 */
package app.screen2

class ActivityDependencyProvider(
    val owner: FragmentInjector,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (owner.appPreferencesLazy).get()
            1 -> (owner.adsManagerLazy).get()
            2 -> (owner.analyticsLazy).get()
            3 -> (owner.remoteConfigLazy).get()
            4 -> (owner.networkManagerLazy).get()
            else -> (owner.stateHolderLazy).get()
        }
    }
}
