/*
 * Encodes the required Mc.r value a, followed only when b is set by b wrapped in g0_2 with
 * arguments true and 0, producing a d0 of one or two elements.
 */
package Nc;

import Ic.d0;
import Ic.g0_2;
import Ic.g_2;
import Ic.n_2;
import Ic.u;

import Mc.r;

public final class b_2 extends n_2 {
    public r a;
    public Ic.r b;

    public u toASN1Primitive() {
        g_2 vector = new g_2(2);
        vector.a(this.a);
        Ic.r value = this.b;
        if (value != null) {
            vector.a(new g0_2(true, 0, value));
        }
        return new d0(vector);
    }
}
