/*
 * Holds a single compile-time int constant whose value is zero.
 */
package app.tools;

public final class ZeroIntHolderB {
    public static final int value = 0;
}
