/*
 * Holds one or two x_2 values. getInstance converts any non-null source with x_2.G, checks that it
 * has one or two values, and converts each value to x_2. toASN1Primitive writes first and, when
 * set, second back in that order. Null yields null, and an existing SequencePair is returned
 * unchanged.
 */
package asn1;

import Ic.d0;
import Ic.f_2;
import Ic.g_2;
import Ic.n_2;
import Ic.u;
import Ic.x_2;

public final class SequencePair extends n_2
{
    public x_2 first;
    public x_2 second;
    
    public static SequencePair getInstance(final f_2 source) {
        if (source instanceof SequencePair) {
            return (SequencePair)source;
        }
        if (source != null) {
            final x_2 sequence = x_2.G(source);
            final SequencePair pair = new SequencePair();
            // An empty source, or one with three or more values, throws.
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
    
    @Override
    public final u toASN1Primitive() {
        final g_2 vector = new g_2(2);
        vector.a(this.first);
        final x_2 second = this.second;
        if (second != null) {
            vector.a(second);
        }
        return new d0(vector);
    }
}
