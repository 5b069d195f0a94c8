/*
 * Dagger module whose only provider always supplies the boolean true.
 */
package app.tools;

import dagger.Provides;

public final class ProvidesModule {
    private ProvidesModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
