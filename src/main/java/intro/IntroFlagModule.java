/*
 * Dagger module whose provider method always supplies true as its boolean.
 */
package intro;

import dagger.Provides;

public final class IntroFlagModule {

    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private IntroFlagModule() {
    }
}
