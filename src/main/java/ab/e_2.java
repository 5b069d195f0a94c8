/*
 * Int range whose equality and hash treat every empty range, meaning a greater than b, as one
 * value.
 */
package ab;

/** @noinspection all*/
public final class e_2 extends b_2 {

    @Override
    public final boolean isEmpty() {
        return a > b;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof e_2) {
            // Two empty ranges are equal whatever their bounds
            if (!isEmpty() || !((e_2) other).isEmpty()) {
                b_2 range = (e_2) other;
                if (this.a != range.a) {
                    return false;
                }
                if (this.b != range.b) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Empty ranges share -1, matching equals; for 2..5 the hash is 2 * 31 + 5 = 67.
        return this.isEmpty() ? -1 : a * 31 + b;
    }

    @Override
    public final String toString() {
        return a + ".." + b;
    }

    public e_2(int first, int last, int step) {
        super(first, last, step);
    }

    public static final d_2 e = new d_2(0);
    /**
     * Shared empty range: 1 > 0, so isEmpty is true and it equals any other empty range.
     */
    public static final e_2 f = new e_2(1, 0, 1);
}
