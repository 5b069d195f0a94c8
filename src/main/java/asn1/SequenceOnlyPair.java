/*
 * Holds one or two x_2 values and maps them to and from a d0 built from first and then the
 * optional second. Unlike SequencePair, getInstance takes only a source that already is an x_2
 * rather than converting one with x_2.G.
 */
package asn1;

import Ic.d0;
import Ic.f_2;
import Ic.g_2;
import Ic.n_2;
import Ic.u;
import Ic.x_2;

public final class SequenceOnlyPair extends n_2
{
    public x_2 first;
    public x_2 second;
    
    // Only sequences are converted; any other non-null value yields null.
    public static SequenceOnlyPair getInstance(final f_2 source) {
        // A null source falls through to the final cast and returns null; an existing pair is
        // returned as is.
        if (source != null && !(source instanceof SequenceOnlyPair)) {
            if (source instanceof x_2) {
                final x_2 sequence = (x_2)source;
                final SequenceOnlyPair pair = new SequenceOnlyPair();
                if (sequence.size() < 1 || sequence.size() > 2) {
                    throw new IllegalArgumentException(A2.a_2.m(sequence, new StringBuilder("Bad sequence size: ")));
                }
                pair.first = x_2.G(sequence.H(0));
                if (sequence.size() > 1) {
                    pair.second = x_2.G(sequence.H(1));
                }
                return pair;
            }
            return null;
        }
        return (SequenceOnlyPair)source;
    }
    
    @Override
    public final u toASN1Primitive() {
        final g_2 vector = new g_2(2);
        vector.a(this.first);
        // When second is null the output holds only first, which getInstance reads back with
        // second left null.
        final x_2 second = this.second;
        if (second != null) {
            vector.a(second);
        }
        return new d0(vector);
    }
}
