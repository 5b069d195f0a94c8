/*
 * Holds one shared instance and a single constant, VALUE, set to 3 in a static initializer.
 */
package app.util;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    public static final int VALUE;

    static {
        VALUE = 3;
    }

    private Constants() {}
}
