/*
 * Provides one CoroutineScope for the singleton component. The SupervisorJob keeps a failing child
 * from cancelling its siblings or the scope, and Dispatchers.Default runs the work off the main
 * thread.
 */
package app.threading

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope that singletons such as NetworkMonitor share their flows in. */
@Module
@InstallIn(SingletonComponent::class)
class CoroutineScopeModule {
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
