/*
 * Holder with no state or members; the int constructor ignores its argument and delegates to the
 * private one.
 */
package app.solrimex.ui;

public final class ViewTypeHolder {
    public ViewTypeHolder(int i) {
        this();
    }

    private ViewTypeHolder() {
    }
}
