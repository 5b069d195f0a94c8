/*
 * Holds a single constant index of 0 and no instance state.
 */
package solverex;

@SuppressWarnings("all")
public final class ZeroIndexHolder {
    public static final int DEFAULT_INDEX = 0;

    public ZeroIndexHolder() {
    }
}
