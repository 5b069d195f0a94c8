/*
 * Holds an OCSP response structure and extracts its body. getBasicResponse returns null when there
 * are no response bytes. When the response type is the basic type, it decodes the octets into an
 * OcspResponseWrapper; otherwise it returns the raw octet string unchanged. Equality and hashing
 * delegate to the held response.
 */
package crypto.ocsp;

import asn1.Asn1Sequence;

import encoding.Encodable;

import ocspasn1.BasicResponse;
import ocspasn1.OcspResponseData;
import ocspasn1.ResponseBytes;
import ocspasn1.ResponseTypes;

import org.bouncycastle.cert.ocsp.OCSPException;

public final class BasicResponseHolder {
    public OcspResponseData response;

    public BasicResponseHolder(OcspResponseData response) {
        this.response = response;
    }

    public final Encodable getBasicResponse() throws OCSPException {
        ResponseBytes rb = response.responseBytes;

        if (rb == null) {
            return null;
        }

        if (rb.responseType.asn1Equals(ResponseTypes.BASIC)) {
            try {
                Asn1Sequence sequence = Asn1Sequence.getInstance(rb.response.octets);

                return new OcspResponseWrapper(BasicResponse.getInstance(sequence));
            } catch (Exception e) {
                // Any decoding failure, such as octets that are not a valid sequence, is rethrown
                // as OCSPException with the cause attached.
                throw new OCSPException("problem decoding object: " + e, e);
            }
        }

        return rb.response;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof BasicResponseHolder)) {
            return false;
        }

        BasicResponseHolder r = (BasicResponseHolder) o;

        return response.equals(r.response);
    }

    public final int hashCode() {
        return response.hashCode();
    }

    public BasicResponseHolder() {}
}
