/*
 * Hilt module that binds AdConfigKey to AdmobManager; AdRouter relies on this binding when it
 * casts its injected key.
 */
package app.admob

import app.ads.events.AdConfigKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AdsModule {

    /** Every AdConfigKey injection gets the one AdmobManager singleton. */
    @Binds
    abstract fun bindAdConfigKey(manager: AdmobManager): AdConfigKey
}
