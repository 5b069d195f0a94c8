/*
 * Reports multi-process as enabled only when the inherited check passes and MULTI_PROCESS is a
 * supported feature. It then throws if the companion multi-process flag is off, and otherwise
 * returns what the WebView factory statics say.
 */
package app.webkit.compat;

import webkit.FeatureSupport;
import webkit.WebViewPackages;

public final class MultiProcessFeature extends ImageDefaults {
    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean isEnabledOnDevice() {
        if (!super.isEnabledOnDevice() || !FeatureSupport.isFeatureSupported("MULTI_PROCESS")) {
            return false;
        }
        int marker = WebViewPackages.marker;
        if (!CompanionKind.multiProcess.isEnabledOnDevice()) {
            throw CompanionKind.unsupportedOperation();
        }
        return WebViewGlue.Holder.factory.getStatics().isMultiProcessEnabled();
    }
}
