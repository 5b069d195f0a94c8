/*
 * Wraps a responder identifier, which RequestBuilder uses as the responder of a generated
 * response. Equality and hash code delegate to that identifier, so status must be set before
 * either is called.
 */
package crypto.ocsp;

import asn1.DerNull;

import ocspasn1.ResponderId;

import oids.AlgorithmOids;

import x509.AlgorithmId;

public final class CertStatusHolder {

    public ResponderId status;

    static {
        new AlgorithmId(AlgorithmOids.SHA1, DerNull.INSTANCE);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CertStatusHolder)) {
            return false;
        }

        CertStatusHolder obj = (CertStatusHolder) o;

        return status.equals(obj.status);
    }

    @Override
    public final int hashCode() {
        return status.hashCode();
    }
}
