/*
 * Holds one constant, DEFAULT, whose value is 0.
 */
package ui.navigation;

public final class DefaultStateHolder {
   public static final int DEFAULT = 0;
}
