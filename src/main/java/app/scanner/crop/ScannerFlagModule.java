/*
 * Dagger module whose provider method always supplies true as its boolean.
 */
package app.scanner.crop;

import dagger.Provides;

public final class ScannerFlagModule {

    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private ScannerFlagModule() {
    }
}
