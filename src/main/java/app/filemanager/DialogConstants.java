/*
 * Holds one constant, a full-screen minimum count set to zero.
 */
package app.filemanager;

public final class DialogConstants {
    public static final int FULL_SCREEN_MIN_COUNT = 0;
}
