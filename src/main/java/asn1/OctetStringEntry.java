/*
 * Converts an OctetStringEntry to and from an encoding of one or two values: a required value of
 * type r and optional extensions. getInstance returns an existing instance unchanged, returns null
 * for null, and otherwise parses the source. toASN1Primitive writes the same fields back in the
 * same order.
 */
package asn1;

import Ic.d0;
import Ic.f_2;
import Ic.g_2;
import Ic.n_2;
import Ic.r;
import Ic.x_2;

import ld.u;

public final class OctetStringEntry extends n_2
{
    public r value;
    public u extensions;
    
    public static OctetStringEntry getInstance(final f_2 source) {
        if (source instanceof OctetStringEntry) {
            return (OctetStringEntry)source;
        }
        if (source != null) {
            final x_2 sequence = x_2.G(source);
            final OctetStringEntry entry = new OctetStringEntry();
            // A size outside 1 to 2 throws, so an empty source is rejected.
            if (sequence.size() < 1 || sequence.size() > 2) {
                throw new IllegalArgumentException(A2.a_2.m(sequence, new StringBuilder("Bad sequence size: ")));
            }
            entry.value = r.E(sequence.H(0));
            if (sequence.size() > 1) {
                entry.extensions = u.q(sequence.H(1));
            }
            return entry;
        }
        return null;
    }
    
    @Override
    public final Ic.u toASN1Primitive() {
        final g_2 vector = new g_2(2);
        vector.a(this.value);
        final u extensions = this.extensions;
        if (extensions != null) {
            vector.a(extensions);
        }
        return new d0(vector);
    }
}
