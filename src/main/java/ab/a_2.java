/*
 * Holds no state; the int constructor only delegates to the empty private one.
 */
package ab;

/** @noinspection all*/
public final class a_2 {
    public a_2(int ignored) {
        this();
    }

    private a_2() {}
}
