/*
 * Dagger module whose single provider always supplies the boolean true.
 */
package app.split;

import dagger.Module;
import dagger.Provides;

@Module
public final class FlagModule {

    private FlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
