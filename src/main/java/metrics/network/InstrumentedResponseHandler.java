/*
 * Apache ResponseHandler wrapper that completes a network metric when a response arrives, then
 * hands the response to the wrapped handler. It records the timer's b() reading as completion
 * time, the status code, and the length and type from ResponseHeaders when present, then calls
 * finish.
 */
package metrics.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkRequestMetricBuilder;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final NetworkRequestMetricBuilder networkMetrics;
    public final ResponseHandler delegate;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler delegate, Timer timer,
                                       NetworkRequestMetricBuilder networkMetrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.networkMetrics = networkMetrics;
    }

    @Override
    public Object handleResponse(HttpResponse response) throws IOException {
        networkMetrics.setTimeToResponseCompletedMicros(timer.b());
        networkMetrics.setResponseCode(response.getStatusLine().getStatusCode());

        // A null length or type leaves that field unset rather than recording a default.
        Long contentLength = ResponseHeaders.getContentLength(response);
        if (contentLength != null) {
            networkMetrics.setResponseContentLength(contentLength);
        }

        String contentType = ResponseHeaders.getContentType(response);
        if (contentType != null) {
            networkMetrics.setResponseContentType(contentType);
        }

        // finish runs before the delegate, so the delegate's own processing time, and any
        // exception it throws, come after the metric is closed.
        networkMetrics.finish();
        return delegate.handleResponse(response);
    }
}
