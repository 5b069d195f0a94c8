/*
 * Wraps an HttpURLConnection so that each access also fills a NetworkRequestMetricBuilder. The URL
 * is recorded at construction, the request start and HTTP method on first use, then the response
 * code, content type, length and timing. Stream results are wrapped in InstrumentedInputStream or
 * InstrumentedOutputStream with the same builder and timer, while non-stream content finishes the
 * metric on the spot. IOExceptions caught around connection calls are passed with the timer and
 * builder to StringFormatter.logException, then rethrown. Both start-time fields use -1 for "not
 * yet recorded", so each start is stored once per wrapper.
 */
package metrics.network;

import metricproto.NetworkRequestMetric;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.u;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.Logger;

import metrics.NetworkRequestMetricBuilder;

import networkutil.StringFormatter;

public final class InstrumentedHttpConnection {
    public static final Logger LOGGER = Logger.getInstance();
    public final NetworkRequestMetricBuilder networkMetrics;
    public final Timer timer;
    public final HttpURLConnection connection;
    /**
     * -1 means unset; connect and recordRequestMethod fill it once and never reset it.
     */
    public long requestStartTimeMicros = -1;
    public long responseStartTimeMicros = -1;

    public InstrumentedHttpConnection(HttpURLConnection connection, Timer timer,
                                      NetworkRequestMetricBuilder builder) {
        this.connection = connection;
        this.networkMetrics = builder;
        this.timer = timer;
        this.networkMetrics.setUrl(connection.getURL().toString());
    }

    public void connect() throws IOException {
        // Shares the once-only start guard with recordRequestMethod, so whichever runs first sets
        // the request start.
        if (requestStartTimeMicros == -1) {
            timer.d();
            requestStartTimeMicros = timer.a;
            networkMetrics.setRequestStartTimeMicros(requestStartTimeMicros);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            StringFormatter.logException(timer, networkMetrics, networkMetrics);
            throw e;
        }
    }

    public Object getWrappedContent() throws IOException {
        Timer t = timer;
        recordRequestMethod();
        HttpURLConnection c = connection;
        int responseCode = c.getResponseCode();
        NetworkRequestMetricBuilder b = networkMetrics;
        b.setResponseCode(responseCode);

        Object content;
        try {
            content = c.getContent();
        } catch (IOException e) {
            StringFormatter.logException(t, b, b);
            throw e;
        }

        // Example: a body delivered as an InputStream comes back as an InstrumentedInputStream and
        // the metric stays open. Any other object gets content type, length and the timer's b()
        // reading recorded, then finish is called.
        if (content instanceof InputStream) {
            b.setResponseContentType(c.getContentType());
            return new InstrumentedInputStream((InputStream) content, b, t);
        } else {
            b.setResponseContentType(c.getContentType());
            b.setResponseContentLength(c.getContentLength());
            b.setTimeToResponseCompletedMicros(t.b());
            b.finish();
            return content;
        }
    }

    /**
     * Same flow as getWrappedContent, but the content lookup is limited to the given classes.
     */
    public Object getWrappedContentTyped(Class[] classes) throws IOException {
        Timer t = timer;
        recordRequestMethod();
        HttpURLConnection c = connection;
        int responseCode = c.getResponseCode();
        NetworkRequestMetricBuilder b = networkMetrics;
        b.setResponseCode(responseCode);

        Object content;
        try {
            content = c.getContent(classes);
        } catch (IOException e) {
            StringFormatter.logException(t, b, b);
            throw e;
        }

        if (content instanceof InputStream) {
            b.setResponseContentType(c.getContentType());
            return new InstrumentedInputStream((InputStream) content, b, t);
        } else {
            b.setResponseContentType(c.getContentType());
            b.setResponseContentLength(c.getContentLength());
            b.setTimeToResponseCompletedMicros(t.b());
            b.finish();
            return content;
        }
    }

    /**
     * Unlike the other getters, this never throws: a failed response-code lookup is only logged as
     * a warning, and the code is then not updated.
     */
    public InputStream getErrorStreamWrapped() {
        HttpURLConnection c = connection;
        NetworkRequestMetricBuilder b = networkMetrics;
        recordRequestMethod();

        try {
            int responseCode = c.getResponseCode();
            b.setResponseCode(responseCode);
        } catch (IOException e) {
            LOGGER.warn("IOException thrown trying to obtain the response code");
        }

        InputStream error = c.getErrorStream();
        // getErrorStream returns null when there is no error body; that null is passed back
        // unwrapped.
        if (error != null) {
            error = new InstrumentedInputStream(error, b, timer);
        }
        return error;
    }

    public InputStream getInputStreamWrapped() throws IOException {
        Timer t = timer;
        recordRequestMethod();
        HttpURLConnection c = connection;
        int responseCode = c.getResponseCode();
        NetworkRequestMetricBuilder b = networkMetrics;
        b.setResponseCode(responseCode);
        // The content type is recorded before the body is opened, so it is set even if
        // getInputStream throws.
        b.setResponseContentType(c.getContentType());

        InputStream input;
        try {
            input = c.getInputStream();
        } catch (IOException e) {
            StringFormatter.logException(t, b, b);
            throw e;
        }
        if (input != null) {
            input = new InstrumentedInputStream(input, b, t);
        }
        return input;
    }

    public String getResponseMessageMetered() throws IOException {
        HttpURLConnection c = connection;
        recordRequestMethod();
        // The response start is taken only on the first metered call; later calls of this or
        // getResponseCodeMetered keep the first reading.
        if (responseStartTimeMicros == -1) {
            responseStartTimeMicros = timer.b();
            NetworkRequestMetricBuilder b = networkMetrics;
            // The start time is written into the builder's protobuf message after calling n() on
            // it, not through a builder setter.
            u builder = b.protoBuilder;
            builder.n();
            NetworkRequestMetric.setResponseStartTimeMicros((NetworkRequestMetric) builder.b,
                    responseStartTimeMicros);
        }

        try {
            String message = c.getResponseMessage();
            networkMetrics.setResponseCode(c.getResponseCode());
            return message;
        } catch (IOException e) {
            StringFormatter.logException(timer, networkMetrics, networkMetrics);
            throw e;
        }
    }

    /**
     * Unlike the read accessors, this does not call recordRequestMethod, so writing a body alone
     * sets neither the request start nor the method.
     */
    public OutputStream getOutputStreamWrapped() throws IOException {
        Timer t = timer;
        NetworkRequestMetricBuilder b = networkMetrics;
        try {
            OutputStream os = connection.getOutputStream();
            if (os != null) {
                os = new InstrumentedOutputStream(os, b, t);
            }
            return os;
        } catch (IOException e) {
            StringFormatter.logException(t, b, b);
            throw e;
        }
    }

    /**
     * Shares the responseStartTimeMicros guard with getResponseMessageMetered, so the first of the
     * two to run fixes the response start.
     */
    public int getResponseCodeMetered() throws IOException {
        recordRequestMethod();
        if (responseStartTimeMicros == -1) {
            responseStartTimeMicros = timer.b();
            NetworkRequestMetricBuilder b = networkMetrics;
            u builder = b.protoBuilder;
            builder.n();
            NetworkRequestMetric.setResponseStartTimeMicros((NetworkRequestMetric) builder.b,
                    responseStartTimeMicros);
        }

        try {
            int responseCode = connection.getResponseCode();
            networkMetrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            StringFormatter.logException(timer, networkMetrics, networkMetrics);
            throw e;
        }
    }

    /**
     * equals, hashCode and toString all delegate to the wrapped connection; equals passes the
     * argument to the connection unchanged.
     */
    @Override
    public boolean equals(Object obj) {
        return connection.equals(obj);
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    @Override
    public String toString() {
        return connection.toString();
    }

    /**
     * The start time is set only once, but the method is rewritten on every call, so the last call
     * decides the recorded method.
     */
    public void recordRequestMethod() {
        if (requestStartTimeMicros == -1) {
            timer.d();
            requestStartTimeMicros = timer.a;
            networkMetrics.setRequestStartTimeMicros(requestStartTimeMicros);
        }

        HttpURLConnection c = connection;
        String method = c.getRequestMethod();
        // Example: with no method set and doOutput true, the metric records POST; with doOutput
        // false it records GET.
        if (method != null) {
            networkMetrics.setHttpMethod(method);
        } else if (c.getDoOutput()) {
            networkMetrics.setHttpMethod("POST");
        } else {
            networkMetrics.setHttpMethod("GET");
        }
    }
}
