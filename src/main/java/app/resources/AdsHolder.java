/*
 * Creates one WebViewAdapter at class load from the AdsSource singleton and shares it as config.
 */
package app.resources;

import app.ads.AdsSource;
import app.webview.WebViewAdapter;
import com.google.android.gms.internal.ads.sd_2;

public abstract class AdsHolder {
    public static final WebViewAdapter config;

    static {
        sd_2 i = new sd_2(AdsSource.INSTANCE);
        config = new WebViewAdapter(i);
    }
}
