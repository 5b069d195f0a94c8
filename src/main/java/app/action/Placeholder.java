/*
 * Holds one int constant, ZERO, whose value is 0.
 */
package app.action;

public final class Placeholder {
    public static final int ZERO = 0;
}
