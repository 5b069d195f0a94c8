/*
 * Holds one int constant, MODE_NONE, equal to 0.
 */
package app.language.flow;

public final class ResultCodes {
    public static final int MODE_NONE = 0;
}
