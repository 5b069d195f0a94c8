/*
 * Holds no state or methods; the int constructor ignores its argument.
 */
package solverex;

@SuppressWarnings("all")
public final class SolveRexUtil {

    public SolveRexUtil(final int marker) {
        this();
    }

    private SolveRexUtil() {
    }
}
