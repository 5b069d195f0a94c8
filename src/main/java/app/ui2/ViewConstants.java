/*
 * Stateless class whose int-taking constructor ignores its argument.
 */
package app.ui2;

public final class ViewConstants {
    public ViewConstants(int n) {
        this();
    }

    private ViewConstants() {
    }
}
