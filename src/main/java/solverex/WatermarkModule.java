/*
 * Dagger module that provides a boolean true; its private constructor keeps it from being
 * instantiated.
 */
package solverex;

import dagger.Module;
import dagger.Provides;

@Module
@SuppressWarnings("all")
public final class WatermarkModule {
    private WatermarkModule() {
    }

    @Provides
    public static boolean provideTrue() {
        return true;
    }
}
