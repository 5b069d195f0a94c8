package app.screen2

class ActivityDependencyProvider(
    val owner: FragmentInjector,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kind mapping mirrors FragmentDependencyProvider, but every kind above 4 returns the
            // executors.
            0 -> (owner.appPreferencesLazy).get()
            1 -> (owner.adsManagerLazy).get()
            2 -> (owner.analyticsManagerLazy).get()
            3 -> (owner.remoteConfigRepositoryLazy).get()
            4 -> (owner.networkConnectionManagerLazy).get()
            else -> (owner.appExecutorsLazy).get()
        }
    }
}
