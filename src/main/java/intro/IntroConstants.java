/*
 * Holds a single zero-valued int constant for the intro package.
 */
package intro;

public final class IntroConstants {
    public static final int DEFAULT_INT = 0;
}
