/*
 * Plain data record for one queued entry that RequestBuilder turns into a single response, with
 * its certificate identifier and status.
 */
package crypto.ocsp;

import asn1.Asn1Time;

import ocspasn1.CertStatusData;

import x509.X509Extensions;

public final class RequestEntry {
    public CertificateId certId;
    public CertStatusData requestExtensions;
    public Asn1Time issuerNameHash;
    public Asn1Time issuerKeyHash;
    public X509Extensions issuer;
}
