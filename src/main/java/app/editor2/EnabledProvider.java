/*
 * Supplies the constant true to Dagger wherever this boolean is provided.
 */
package app.editor2;

import dagger.Provides;

public final class EnabledProvider {

    private EnabledProvider() {}

    @Provides
    public static boolean enabled() {
        return true;
    }
}
