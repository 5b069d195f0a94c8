/*
 * Builds a top-level OCSP response from a status code and an optional basic response. With no
 * basic response, only the status is set. Otherwise the wrapper's encoding goes into octets tagged
 * with the basic response type, which BasicResponseHolder.getBasicResponse later recognizes and
 * decodes.
 */
package crypto.ocsp;

import asn1.DerOctetString;

import java.io.IOException;

import ocspasn1.OcspResponseData;
import ocspasn1.ResponseBytes;
import ocspasn1.ResponseStatus;
import ocspasn1.ResponseTypes;

import org.bouncycastle.cert.ocsp.OCSPException;

public class ResponseFactory {
    public static BasicResponseHolder create(int status, OcspResponseWrapper basicRespWrapper)
            throws OCSPException {
        if (basicRespWrapper == null) {
            return new BasicResponseHolder(
                    new OcspResponseData(new ResponseStatus(status), null));
        }

        ResponseBytes brespObj;
        try {
            if (false) {
                throw (IOException) null;
            }
            brespObj = new ResponseBytes(ResponseTypes.BASIC, new DerOctetString(basicRespWrapper.getEncoded(), 0));
        } catch (IOException e) {
            throw new OCSPException("can't encode object.", e);
        }

        return new BasicResponseHolder(
                new OcspResponseData(new ResponseStatus(status), brespObj));
    }
}
