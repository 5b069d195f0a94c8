/*
 * Holds one int constant, FLAG_NONE, equal to 0.
 */
package app.language.flow;

public final class FlagConstants {
    public static final int FLAG_NONE = 0;
}
