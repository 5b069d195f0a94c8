/*
 * Reply-proxy subclass that only carries a message port; onPostMessage fills it in.
 */
package app.webkit.compat;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import webkit.JsReplyProxy;

public final class WebMessagePortHolder extends JsReplyProxy {
    public WebMessagePortBoundaryInterface port;
}
