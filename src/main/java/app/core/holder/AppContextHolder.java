/*
 * Stateless singleton, eagerly created in INSTANCE; its constructor is private.
 */
package app.core.holder;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }
}
