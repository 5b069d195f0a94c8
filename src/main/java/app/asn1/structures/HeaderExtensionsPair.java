/*
 * Pairs a ByteSequenceTriple header with an Asn1KeyStructure of extensions, both read from an
 * ASN.1 sequence. The header at position 0 is reused if it is already a ByteSequenceTriple and is
 * parsed otherwise. The extensions at position 1 come from a tagged object. Encoding writes the
 * header first and then the extensions under tag 0.
 */
package app.asn1.structures;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DerSequence;
import asn1.ExplicitTaggedObject;

import asn1structs.Asn1KeyStructure;

public final class HeaderExtensionsPair extends Asn1Object {
    public final Asn1KeyStructure extensions;
    public final ByteSequenceTriple header;

    public HeaderExtensionsPair(Asn1Sequence asn1Sequence) {
        ByteSequenceTriple byteSequenceTriple;
        Asn1Encodable objectAt = asn1Sequence.getObjectAt(0);
        if (objectAt instanceof ByteSequenceTriple) {
            byteSequenceTriple = (ByteSequenceTriple) objectAt;
        } else {
            // A null element at position 0 leaves header null instead of throwing.
            byteSequenceTriple = objectAt != null ? new ByteSequenceTriple(Asn1Sequence.getInstance(objectAt)) : null;
        }
        this.header = byteSequenceTriple;
        // Position 1 must hold a tagged object whose inner sequence is taken implicitly (false),
        // so extensions is always set once construction succeeds.
        this.extensions = new Asn1KeyStructure(Asn1Sequence.getInstance(Asn1TaggedObject.getInstance(asn1Sequence.getObjectAt(1)), false));
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(2);
        asn1EncodableVector.add(this.header);
        if (this.extensions != null) {
            asn1EncodableVector.add(new ExplicitTaggedObject(false, 0, this.extensions));
        }
        return new DerSequence(asn1EncodableVector);
    }
}
