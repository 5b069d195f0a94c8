/*
 * Holds a single constant, the toolbar elevation, set to zero.
 */
package app.filemanager;

public final class ToolbarConstants {
    public static final int ELEVATION = 0;
}
