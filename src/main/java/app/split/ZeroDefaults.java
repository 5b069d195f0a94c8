/*
 * Holds a single public int constant whose value is zero.
 */
package app.split;

public final class ZeroDefaults {

    public static final int VALUE = 0;
}
