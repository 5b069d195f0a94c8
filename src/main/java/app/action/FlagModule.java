/*
 * A Dagger module whose only provider supplies the boolean true wherever it is injected.
 */
package app.action;

import dagger.Module;
import dagger.Provides;

@Module
public final class FlagModule {
    private FlagModule() {
    }

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
