/*
 * Keeps no state; its int constructor only forwards to the private empty one.
 */
package app.model;

/** @noinspection ALL*/
public final class Helpers {
    public Helpers(int ignored) {
        this();
    }

    private Helpers() {}
}
