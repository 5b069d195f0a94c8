package crypto.ocsp;

import ocspasn1.RequestData;

public final class ResponseInfo2 {
    /**
     * Holds one RequestData and nothing else.
     */
    public RequestData singleResponse;
}
