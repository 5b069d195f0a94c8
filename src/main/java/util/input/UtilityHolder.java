/*
 * Holds no state; the public int constructor ignores its argument and delegates to the private
 * one.
 */
package util.input;

public final class UtilityHolder {

    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() {}
}
