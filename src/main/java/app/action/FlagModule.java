package app.action;

import dagger.Provides;

/**
 * Dagger module; the flag it provides is always true.
 */
public final class FlagModule {
    private FlagModule() {
    }

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
