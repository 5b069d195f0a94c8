package solverex;

import dagger.Provides;

@SuppressWarnings("all")
public final class WatermarkModule {
    private WatermarkModule() {
    }

    /**
     * Dagger binding that always supplies true; the class has no instances.
     */
    @Provides
    public static boolean provideTrue() {
        return true;
    }
}
