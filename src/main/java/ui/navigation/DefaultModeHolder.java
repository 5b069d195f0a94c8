/*
 * Holds one constant, DEFAULT, whose value is 0.
 */
package ui.navigation;

public final class DefaultModeHolder {
   public static final int DEFAULT = 0;
}
