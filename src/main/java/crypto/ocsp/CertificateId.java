/*
 * Wraps an OCSP certificate identifier made of a hash algorithm, hashes of the issuer's
 * DER-encoded subject name and of its public key bits, and the certificate serial number. createId
 * computes both hashes with one digest calculator, writing to and closing its stream once per
 * hash. matchesIssuer rebuilds an identifier from a candidate issuer using the stored algorithm
 * and serial, then compares it with the stored one. Equality and hashing use the ASN.1 primitive
 * form.
 */
package crypto.ocsp;

import asn1.Asn1Integer;
import asn1.DerNull;
import asn1.DerOctetString;

import cert.CertificateHolder;

import digests.DigestProviderImpl;

import java.math.BigInteger;

import ocspasn1.CertId;

import oids.AlgorithmOids;

import operator.DigestCalculator;
import operator.DigestCalculatorProvider;

import operatorimpl.OperatorDelegate;

import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.operator.OperatorCreationException;

import streams.BufferingOutputStream;

import x509.AlgorithmId;
import x509.PublicKeyInfo;

public final class CertificateId
{
    public static final AlgorithmId SHA1_ALGORITHM_ID =
            new AlgorithmId(AlgorithmOids.SHA1, DerNull.INSTANCE);

    public final CertId id;

    public static CertId createId(
            DigestCalculator digestCalculatorFactory,
            CertificateHolder issuer,
            Asn1Integer serialNumber)
            throws OCSPException
    {
        try
        {
            OperatorDelegate digestCalculator = (OperatorDelegate)digestCalculatorFactory;
            BufferingOutputStream dgOut = (BufferingOutputStream)digestCalculator.stream;
            byte[] encodedName = issuer.certificate.tbs.subject.encode("DER");
            // The issuer certificate's subject is hashed because it is the issuer name of the
            // certificate being identified.
            dgOut.write(encodedName);
            dgOut.close();
            DerOctetString issuerNameHash = new DerOctetString(digestCalculator.getDigest(), 0);

            PublicKeyInfo keyInfo = issuer.certificate.tbs.publicKeyInfo;
            dgOut = (BufferingOutputStream)digestCalculator.stream;
            // Only the key bit string's payload is hashed, not the whole key info with its
            // algorithm identifier.
            dgOut.write(keyInfo.keyData.getPayload());
            dgOut.close();
            DerOctetString issuerKeyHash = new DerOctetString(digestCalculator.getDigest(), 0);

            AlgorithmId algorithmIdentifier = (AlgorithmId)digestCalculator.algorithm;

            CertId certId = new CertId();
            certId.hashAlgorithm = algorithmIdentifier;
            certId.issuerNameHash = issuerNameHash;
            certId.issuerKeyHash = issuerKeyHash;
            certId.serialNumber = serialNumber;
            return certId;
        }
        catch (Exception e)
        {
            // Every failure, including a calculator or stream whose type does not fit the casts
            // above, becomes OCSPException.
            throw new OCSPException("problem creating ID: " + e, e);
        }
    }

    public final boolean matchesIssuer(
            CertificateHolder issuerCert,
            DigestCalculatorProvider digCalcProvider)
            throws OCSPException
    {
        try
        {
            // The calculator is built for the algorithm already stored here, so the recomputed
            // hashes can be compared.
            DigestCalculator digestCalculatorFactory = ((DigestProviderImpl)digCalcProvider).get(id.hashAlgorithm);

            // A match needs the algorithm, both hashes and the serial to be equal, so an issuer
            // with a different key yields false.
            return createId(digestCalculatorFactory, issuerCert, id.serialNumber).equals(id);
        }
        catch (OperatorCreationException e)
        {
            throw new OCSPException("unable to create digest calculator: " + e.getMessage(), e);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof CertificateId))
        {
            return false;
        }

        CertificateId id = (CertificateId)obj;

        return this.id.toASN1Primitive().asn1Equals(id.id.toASN1Primitive());
    }

    @Override
    public final int hashCode()
    {
        return id.toASN1Primitive().hashCode();
    }

    public CertificateId(CertId id)
    {
        // Rejected early because equals and hashCode dereference id.
        if (id == null)
        {
            throw new IllegalArgumentException("'id' cannot be null");
        }

        this.id = id;
    }

    public CertificateId(DigestCalculator digCalc, CertificateHolder cert, BigInteger serialNumber) throws OCSPException {
        this(createId(digCalc, cert, new Asn1Integer(serialNumber)));
    }
}
