/*
 * Declares one int constant, DEFAULT_STATE, fixed at zero.
 */
package app.intro2;

public final class IntroConstants {
    public static final int DEFAULT_STATE = 0;
}
