/*
 * Has no fields; the int-taking constructor just chains to the private empty one.
 */
package ab;

/** @noinspection all*/
public final class d_2 {
    public d_2(int ignored) {
        this();
    }

    private d_2() {}
}
