/*
 * Holds a single int constant, zero, for the intro package.
 */
package intro;

public final class IntroDefaults {
    public static final int DEFAULT_INT = 0;
}
