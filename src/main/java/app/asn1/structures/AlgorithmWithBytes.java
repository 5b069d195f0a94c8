/*
 * Wraps an ASN.1 SEQUENCE that holds an algorithm identifier and an optional octet string. The
 * constructor decodes the sequence and toASN1Primitive re-encodes it. getInstance returns an
 * existing instance unchanged, wraps any other non-null object as a sequence, and returns null for
 * null. The data field is null when the sequence had only one element, and encoding then writes a
 * one-element sequence.
 */
package app.asn1.structures;

import asn1.AlgorithmIdentifier;
import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;
import asn1.ImplicitTaggedOctets;

import schema.SchemaBuilder;

public final class AlgorithmWithBytes extends Asn1Object {
    public final AlgorithmIdentifier algorithm;
    public final byte[] data;

    public AlgorithmWithBytes(Asn1Sequence asn1Sequence) {
        // Only sizes one and two are accepted; any other size, including zero, reaches the else
        // branch and throws.
        if (asn1Sequence.size() == 2) {
            this.algorithm = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(0));
            this.data = Asn1OctetString.getInstance(asn1Sequence.getObjectAt(1)).octets;
        } else if (asn1Sequence.size() == 1) {
            this.algorithm = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(0));
            this.data = null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("unknown sequence length: ");
            // The exception message is built by SchemaBuilder.describe from the prefix and the
            // offending sequence.
            throw new IllegalArgumentException(SchemaBuilder.describe(asn1Sequence, sb));
        }
    }

    public static AlgorithmWithBytes getInstance(Asn1Encodable obj) {
        if (obj instanceof AlgorithmWithBytes) {
            return (AlgorithmWithBytes) obj;
        }
        if (obj != null) {
            return new AlgorithmWithBytes(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(2);
        asn1EncodableVector.add(this.algorithm);
        // The element is left out when data is null, so a one-element input encodes back to one
        // element.
        if (this.data != null) {
            asn1EncodableVector.add(new ImplicitTaggedOctets(this.data, 0));
        }
        return new DerSequence(asn1EncodableVector);
    }
}
