/*
 * Empty holder whose int constructor ignores its argument and calls the private one.
 */
package app.facebook.cloudbridge;

public final class GroupHolder {
    private GroupHolder() {
    }

    public GroupHolder(int i) {
        this();
    }
}
