/*
 * Assembles an unsigned OCSP request from queued SingleRequestHolder entries. generate copies each
 * entry's certificate identifier into a request that has no per-request extensions. It wraps that
 * list, with the optional extensions and no requestor name, into the to-be-signed request. The
 * result is returned in a ResponseData together with those same extensions.
 */
package crypto.ocsp;

import asn1.DerSequence;
import asn1.EncodableVector;

import java.util.ArrayList;
import java.util.Iterator;

import ocspasn1.CertId;
import ocspasn1.OcspRequestData;
import ocspasn1.RequestData;
import ocspasn1.TbsRequest;

import org.bouncycastle.cert.ocsp.OCSPException;

import x509.X509Extensions;

public class RequestGenerator {
    public final ArrayList requests = new ArrayList();
    public X509Extensions issuer = null;

    public final ResponseData generate() throws OCSPException {
        Iterator it = requests.iterator();

        EncodableVector requestV = new EncodableVector();
        while (it.hasNext()) {
            try {
                // A non-SingleRequestHolder element or a holder without an identifier is rethrown
                // as OCSPException; an empty list produces an empty request sequence.
                SingleRequestHolder reqObj = (SingleRequestHolder) it.next();

                CertId cid = reqObj.certificateId.id;

                RequestData request = new RequestData();
                request.certId = cid;
                request.extensions = null;
                requestV.add(request);
            } catch (Exception e) {
                throw new OCSPException("exception creating Request", e);
            }
        }

        Object version = TbsRequest.DEFAULT_VERSION;
        DerSequence requestSequence = new DerSequence(requestV);
        X509Extensions extensions = issuer;

        TbsRequest tbsReq = new TbsRequest();
        tbsReq.version = TbsRequest.DEFAULT_VERSION;
        tbsReq.requestorName = null;
        tbsReq.requests = requestSequence;
        tbsReq.extensions = extensions;

        OcspRequestData ocspRequest = new OcspRequestData();
        ocspRequest.tbsRequest = tbsReq;
        // No signature is attached, so the request goes out unsigned.
        ocspRequest.signature = null;

        ResponseData data = new ResponseData();
        data.responses = ocspRequest;
        data.signer = extensions;
        return data;
    }
}
