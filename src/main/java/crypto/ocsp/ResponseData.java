/*
 * Result record of RequestGenerator: the built request and its extensions.
 */
package crypto.ocsp;

import ocspasn1.OcspRequestData;

import x509.X509Extensions;

public final class ResponseData {
    public X509Extensions signer;
    public OcspRequestData responses;
}
