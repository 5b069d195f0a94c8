/*
 * Final class with no fields; the public constructor ignores its int argument.
 */
package app.screen;

public final class Unconstructible {
    public Unconstructible(int i) {
        this();
    }

    private Unconstructible() {}
}
