package app.filemanager;

import dagger.Provides;

/**
 * Dagger module whose single provider always supplies true.
 */
public final class FileModule {

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
    private FileModule() {

    }
}
