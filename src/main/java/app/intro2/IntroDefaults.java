/*
 * Declares one int constant, DEFAULT_PAGE, fixed at zero.
 */
package app.intro2;

public final class IntroDefaults {
    public static final int DEFAULT_PAGE = 0;
}
