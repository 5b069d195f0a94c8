/*
 * Empty class whose int constructor ignores its argument and calls the private one.
 */
package app.facebook.cloudbridge;

public final class PrivateUtility {
    private PrivateUtility() {
    }

    public PrivateUtility(int i) {
        this();
    }
}
