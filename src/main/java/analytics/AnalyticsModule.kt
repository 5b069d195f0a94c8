/*
 * Hilt module that makes AnalyticsManager injectable everywhere by binding it to AnalyticsTracker.
 */
package analytics

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsModule {

    /** Every AnalyticsManager injection gets the one AnalyticsTracker singleton. */
    @Binds
    abstract fun bindAnalyticsManager(tracker: AnalyticsTracker): AnalyticsManager
}
