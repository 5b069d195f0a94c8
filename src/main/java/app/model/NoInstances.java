/*
 * Has no members besides its constructors; the int one forwards to the private empty one.
 */
package app.model;

/** @noinspection ALL*/
public final class NoInstances {
    public NoInstances(int ignored) {
        this();
    }

    private NoInstances() {}
}
