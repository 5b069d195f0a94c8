/*
 * Steps through ints from first toward last by a fixed step, handing out one value per b() call.
 */
package ab;

import Ha.L_2;

import java.util.NoSuchElementException;

/** @noinspection all*/
public final class c_2 extends L_2 {
    public final int a;
    public int d;
    public boolean c;
    public final int b;

    public c_2(int first, int last, int step) {
        this.a = step;
        this.b = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }

        this.c = hasNext;
        // When empty, d starts at last with c false, so the first b() call throws
        // NoSuchElementException.
        this.d = hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.c;
    }

    @Override
    public final int b() {
        int value = this.d;
        // With first 1, last 7 and step 3, calls return 1, 4 and 7, then c turns false.
        if (value == this.b) {
            if (!this.c) {
                throw new NoSuchElementException();
            }

            this.c = false;
        } else {
            this.d = this.a + value;
        }

        return value;
    }
}
