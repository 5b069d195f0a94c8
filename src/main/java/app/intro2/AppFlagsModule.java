package app.intro2;

import dagger.Provides;

/**
 * Dagger provider of a constant true flag.
 */
public final class AppFlagsModule {
    
    private AppFlagsModule() {
    }
    
    /**
     * Always provides true; there is no path that yields false.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
