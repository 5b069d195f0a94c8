/*
 * Wraps a list as a no-argument function whose invoke returns the stored list.
 */
package ac;

import java.util.ArrayList;

/** @noinspection all*/
public final class k_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final ArrayList b;

    public k_2(int kind, ArrayList list) {
        a = kind;
        b = list;
    }

    @Override
    public final Object invoke() {
        // Both branches return b, so any kind value gives the same list.
        switch (a) {
            case 0:
                return b;
            default:
                return b;
        }
    }
}
