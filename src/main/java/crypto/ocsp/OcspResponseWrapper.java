/*
 * Wraps a decoded basic OCSP response and exposes its to-be-signed data, a signature check and its
 * encoding. verify feeds the DER encoding of the to-be-signed data to a verifier chosen by the
 * response's signature algorithm, then checks the signature bytes against it. Equality, hashing
 * and getEncoded all delegate to the wrapped response.
 */
package crypto.ocsp;

import encoding.Encodable;

import java.io.OutputStream;

import ocspasn1.BasicResponse;
import ocspasn1.TbsResponseData;

import operator.VerifierProvider;

import operatorimpl.OperatorDelegate;

import org.bouncycastle.cert.ocsp.OCSPException;

import x509.X509Extensions;

public final class OcspResponseWrapper implements Encodable {
    public final BasicResponse response;
    public final TbsResponseData data;
    public OcspResponseWrapper(BasicResponse response) {
        this.response = response;
        data = response.tbsData;
        X509Extensions.getInstance(response.tbsData.extensions);
    }

    public final boolean verify(final VerifierProvider verifier) throws OCSPException {
        try {
            OperatorDelegate calculator = verifier.get(response.signatureAlgorithm);
            OutputStream stream = calculator.getOutputStream();
            stream.write(response.tbsData.encode("DER"));
            stream.close();

            return calculator.verify(response.signature.getOctets());
        } catch (Exception e) {
            throw new OCSPException("exception processing sig: " + e, e);
        }
    }

    @Override
    public final byte[] getEncoded() {
        return response.getEncoded();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof OcspResponseWrapper)) {
            return false;
        }

        OcspResponseWrapper resp = (OcspResponseWrapper) other;
        return response.equals(resp.response);
    }

    @Override
    public final int hashCode() {
        return response.hashCode();
    }
}
