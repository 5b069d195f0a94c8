/*
 * Gives Hilt one app-wide Moshi and one RemoteConfigRepository. The repository is an
 * AdConfigProvider built from the application context, the analytics manager and the session event
 * store.
 */
package app.remoteconfig

import analytics.AnalyticsManager
import android.content.Context
import app.analytics.session.SessionEventStore
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One remote config for the app: AdConfigProvider over the Firebase Remote Config store. */
@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigModule {
    /**
     * No adapters are added here. For Any targets Moshi yields maps, lists, strings, booleans and
     * doubles.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    @Provides
    @Singleton
    fun provideRemoteConfig(
        @ApplicationContext context: Context,
        analytics: AnalyticsManager,
        store: SessionEventStore,
    ): RemoteConfigRepository = AdConfigProvider(context, analytics, store)
}
