/*
 * Decodes and encodes an ASN.1 SEQUENCE of two or three octet strings. The first and last strings
 * are always present, and an optional middle value is carried inside a tagged object. Each decoded
 * byte array is passed through ByteArrays.clone before it is stored. Encoding writes first, then
 * optional if present, then last, so the optional value keeps its middle position.
 */
package app.asn1.structures;

import arrays.ByteArrays;

import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DerSequence;
import asn1.ExplicitTaggedObject;
import asn1.ImplicitTaggedOctets;

import schema.SchemaBuilder;

public final class ByteSequenceTriple extends Asn1Object {
    public final byte[] first;
    public final byte[] last;
    public final byte[] optional;

    public ByteSequenceTriple(Asn1Sequence asn1Sequence) {
        // With two elements, first and last sit at positions 0 and 1 and optional stays null.
        if (asn1Sequence.size() == 2) {
            this.first = ByteArrays.clone(Asn1OctetString.getInstance(asn1Sequence.getObjectAt(0)).octets);
            this.last = ByteArrays.clone(Asn1OctetString.getInstance(asn1Sequence.getObjectAt(1)).octets);
            this.optional = null;
        } else if (asn1Sequence.size() == 3) {
            this.first = ByteArrays.clone(Asn1OctetString.getInstance(asn1Sequence.getObjectAt(0)).octets);
            // The middle element must be a tagged object, which is unwrapped implicitly (false)
            // before its octets are read. In this case last moves to position 2.
            this.optional = ByteArrays.clone(Asn1OctetString.getInstance(Asn1TaggedObject.getInstance(asn1Sequence.getObjectAt(1)), false).octets);
            this.last = ByteArrays.clone(Asn1OctetString.getInstance(asn1Sequence.getObjectAt(2)).octets);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("unknown sequence length: ");
            throw new IllegalArgumentException(SchemaBuilder.describe(asn1Sequence, sb));
        }
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(3);
        asn1EncodableVector.add(new ImplicitTaggedOctets(this.first, 0));
        if (this.optional != null) {
            // This element is added only when optional is set, as explicit tag 0 wrapping an
            // implicitly tagged octet string.
            asn1EncodableVector.add(new ExplicitTaggedObject(false, 0, new ImplicitTaggedOctets(this.optional, 0)));
        }
        asn1EncodableVector.add(new ImplicitTaggedOctets(this.last, 0));
        return new DerSequence(asn1EncodableVector);
    }
}
