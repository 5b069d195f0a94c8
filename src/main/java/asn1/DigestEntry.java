/*
 * Converts a DigestEntry to and from an encoding of up to three values: an optional identifier,
 * the data bytes, and optional extensions. getInstance returns an existing DigestEntry as is,
 * returns null for null, and otherwise parses the source into the public fields. toASN1Primitive
 * builds a d0 from those fields in the same order. It leaves out the identifier when that equals
 * DEFAULT_IDENTIFIER, so parsing that output sets the identifier back to the default.
 */
package asn1;

import Ic.a0_2;
import Ic.d0;
import Ic.f_2;
import Ic.g_2;
import Ic.n_2;
import Ic.r;
import Ic.x_2;

import ld.u;

public final class DigestEntry extends n_2
{
    /**
     * Used when a parsed source has no identifier. It is also compared with equals during encoding
     * to decide whether the identifier is written.
     */
    public static final ld.a_2 DEFAULT_IDENTIFIER = new ld.a_2(Zc.a_2.a);
    public ld.a_2 identifier;
    public byte[] data;
    public u extensions;
    
    public static DigestEntry getInstance(final f_2 source) {
        if (source instanceof DigestEntry) {
            return (DigestEntry)source;
        }
        if (source != null) {
            final x_2 sequence = x_2.G(source);
            final DigestEntry entry = new DigestEntry();
            // More than three values throws, and the new entry is discarded with no field set.
            if (sequence.size() > 3) {
                throw new IllegalArgumentException(A2.a_2.m(sequence, new StringBuilder("Bad sequence size: ")));
            }
            // A leading octet string means the identifier was left out and the default applies.
            int index = 0;
            if (sequence.H(0) instanceof r) {
                entry.identifier = DEFAULT_IDENTIFIER;
            }
            else {
                entry.identifier = ld.a_2.q(sequence.H(0).toASN1Primitive());
                index = 1;
            }
            // next is where the extensions would sit. With an identifier the data is at 1 and next
            // is 2; without one the data is at 0 and next is 1.
            final int next = index + 1;
            entry.data = r.E(sequence.H(index).toASN1Primitive()).a;
            // Extensions stay null when nothing follows the data.
            if (sequence.size() > next) {
                entry.extensions = u.q(sequence.H(next));
            }
            return entry;
        }
        return null;
    }
    
    @Override
    public final Ic.u toASN1Primitive() {
        final g_2 vector = new g_2(3);
        final ld.a_2 defaultIdentifier = DigestEntry.DEFAULT_IDENTIFIER;
        // identifier must not be null here, because equals is called on it; getInstance sets it on
        // both branches.
        final n_2 identifier = this.identifier;
        // The default identifier is not written out.
        if (!identifier.equals(defaultIdentifier)) {
            vector.a(identifier);
        }
        vector.a(new a0_2(this.data, 0));
        final u extensions = this.extensions;
        if (extensions != null) {
            vector.a(extensions);
        }
        return new d0(vector);
    }
}
