/*
 * Final class with no members besides constructors; the public int constructor ignores its
 * argument and delegates to the private one.
 */
package app.core.utils;

public final class Utils {
    public Utils(int i) {
        this();
    }

    private Utils() {
    }
}
