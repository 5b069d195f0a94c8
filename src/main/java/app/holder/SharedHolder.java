/*
 * Singleton subclass exposing one shared instance and one HolderData object, both created when the
 * class initializes.
 */
package app.holder;

/** @noinspection ALL*/
public final class SharedHolder extends SentinelBase {

    private SharedHolder() {
        super();
    }

    public static final SharedHolder INSTANCE = new SharedHolder();

    public static final HolderData DATA = new HolderData();
}
