/*
 * Dagger module whose single provider supplies a boolean that is always true.
 */
package app.pdfview.actions;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeatureFlagModule {

    private FeatureFlagModule() {
    }

    @Provides
    public static boolean provideFeatureEnabled() {
        return true;
    }
}
