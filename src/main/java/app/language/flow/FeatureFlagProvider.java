/*
 * Dagger @Provides method supplying a boolean that is always true.
 */
package app.language.flow;

import dagger.Provides;

public final class FeatureFlagProvider {
    private FeatureFlagProvider() {
    }

    @Provides
    public static boolean isEnabled() {
        return true;
    }
}
