/*
 * Empty holder whose int constructor ignores its argument and calls the private one.
 */
package app.facebook.cloudbridge;

public final class UtilityHolder {
    private UtilityHolder() {
    }

    public UtilityHolder(int i) {
        this();
    }
}
