/*
 * Dagger module providing a boolean binding whose provider always returns true.
 */
package app.filemanager;

import dagger.Module;
import dagger.Provides;

@Module
public final class FileModule {

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
    private FileModule() {

    }
}
