/*
 * Wraps one single-response structure; getClass forces a NullPointerException if it is null.
 */
package crypto.ocsp;

import ocspasn1.SingleResponseData;

public final class RequestWrapper {
    public final SingleResponseData request;

    public RequestWrapper(SingleResponseData request) {
        this.request = request;
        request.getClass();
    }
}
