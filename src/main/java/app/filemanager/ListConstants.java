/*
 * Stateless class whose int-taking constructor ignores its argument.
 */
package app.filemanager;

public final class ListConstants {
    public ListConstants(int n) {
        this();
    }

    private ListConstants() {
    }
}
