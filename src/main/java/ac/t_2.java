/*
 * Immutable node pairing an E_2 value with a parent node, so nodes form a chain.
 */
package ac;

import Zb.E_2;

/** @noinspection all*/
public final class t_2 {
    public final E_2 a;
    public final t_2 b;

    public t_2(E_2 value, t_2 parent) {
        this.a = value;
        this.b = parent;
    }
}
