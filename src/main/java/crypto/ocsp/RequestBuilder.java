/*
 * Builds and signs a basic OCSP response from queued entries. generate turns each RequestEntry
 * into a single response. It then wraps the results with the responder identifier, a produced-at
 * time and optional extensions into to-be-signed data, and signs the DER encoding of that data
 * with the content signer. It attaches any certificates and returns the result in an
 * OcspResponseWrapper. requests, issuer and signer must be set before generate runs.
 */
package crypto.ocsp;

import androidx.datastore.preferences.protobuf.U_2;

import asn1.Asn1Time;
import asn1.BitString;
import asn1.DerSequence;
import asn1.EncodableVector;
import asn1.GeneralizedTime;

import cert.CertificateHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import ocspasn1.BasicResponse;
import ocspasn1.CertId;
import ocspasn1.ResponderId;
import ocspasn1.SingleResponseData;
import ocspasn1.TbsResponseData;

import operator.ContentSigner;

import org.bouncycastle.cert.ocsp.OCSPException;

import signing.SignerAdapter;

import streams.BufferingOutputStream;

import x509.AlgorithmId;
import x509.X509Extensions;

public final class RequestBuilder
{
    public ArrayList requests;
    public X509Extensions issuer;
    public CertStatusHolder signer;
    public final OcspResponseWrapper generate(
            ContentSigner contentSigner,
            CertificateHolder[] responseExtensions,
            Date nextUpdate)
            throws OCSPException
    {
        Iterator it = requests.iterator();

        EncodableVector requestV = new EncodableVector();
        while (it.hasNext())
        {
            try
            {
                // Each element must be a RequestEntry with a certificate identifier; any other
                // element, or a null identifier, ends up rethrown as OCSPException.
                RequestEntry reqObj = (RequestEntry)it.next();
                
                CertId cid = reqObj.certId.id;
                Asn1Time thisUpdate = reqObj.issuerNameHash;
                Asn1Time entryNextUpdate = reqObj.issuerKeyHash;

                SingleResponseData singleResponse = new SingleResponseData();
                singleResponse.certId = cid;
                singleResponse.certStatus = reqObj.requestExtensions;
                singleResponse.thisUpdate = thisUpdate;
                singleResponse.nextUpdate = entryNextUpdate;
                singleResponse.extensions = reqObj.issuer;
                requestV.add(singleResponse);
            }
            catch (Exception e)
            {
                throw new OCSPException("exception creating Request", e);
            }
        }

        Object version = TbsResponseData.DEFAULT_VERSION;
        ResponderId responderId = signer.status;
        // The date passed as nextUpdate becomes the produced-at time of the whole response.
        GeneralizedTime producedAt = new GeneralizedTime(nextUpdate);
        DerSequence requestSequence = new DerSequence(requestV);
        X509Extensions extensions = issuer;

        TbsResponseData tbsReq = new TbsResponseData();
        tbsReq.version = TbsResponseData.DEFAULT_VERSION;
        tbsReq.responderId = responderId;
        tbsReq.producedAt = producedAt;
        tbsReq.responses = requestSequence;
        tbsReq.extensions = extensions;

        BitString signature;

        try
        {
            // contentSigner must be a SignerAdapter whose stream is a BufferingOutputStream; a
            // wrong type throws inside this try and surfaces as OCSPException.
            BufferingOutputStream sOut = (BufferingOutputStream)((SignerAdapter)contentSigner).stream;
            // The signature covers exactly these DER bytes, so every field of tbsReq has to be
            // final before this write.
            sOut.write(tbsReq.encode("DER"));
            sOut.close();

            byte[] signatureBytes = ((SignerAdapter)contentSigner).getSignature();
            signature = new BitString(signatureBytes, 0, 0);
        }
        catch (Exception e)
        {
            String message = U_2.k(e, new StringBuilder("exception processing TBSRequest: "));
            throw new OCSPException(message, e);
        }

        AlgorithmId algId = (AlgorithmId)((SignerAdapter)contentSigner).algorithm;

        DerSequence nullTag = null;

        // With an empty array the certs field stays null; with two certificates, for example, the
        // loop adds both in array order.
        if (responseExtensions.length > 0)
        {
            EncodableVector v = new EncodableVector();
            int i = 0;
            while (i != responseExtensions.length)
            {
                v.add(responseExtensions[i].certificate);
                i++;
            }

            nullTag = new DerSequence(v);
        }

        BasicResponse ocspResponse = new BasicResponse();
        ocspResponse.tbsData = tbsReq;
        ocspResponse.signatureAlgorithm = algId;
        ocspResponse.signature = signature;
        ocspResponse.certs = nullTag;

        return new OcspResponseWrapper(ocspResponse);
    }
}
