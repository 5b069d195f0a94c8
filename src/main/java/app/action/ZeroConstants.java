/*
 * Holds one int constant, ZERO, with value 0.
 */
package app.action;

public final class ZeroConstants {
    public static final int ZERO = 0;
}
