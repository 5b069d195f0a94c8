package web

import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.hilt.IapDialogModel
import com.google.android.gms.internal.ads.zzfmn
import com.google.android.gms.internal.ads.zzfmr
import com.google.android.gms.internal.ads.zzfnp
import com.google.android.gms.internal.consent_sdk.zzbv
import com.google.android.gms.internal.consent_sdk.zzg
import views.ViewUtils

class WebClientDispatcher(val target: Any, val kind: Int) : WebViewClient() {

    override fun onLoadResource(webView: WebView, str: String?) {
        when (this.kind) {
            0 -> {
                val consentView = this.target as zzbv
                zzbv.d
                if (str != null && str.startsWith("consent://")) {
                    consentView.b.handleConsentUrl(str)
                }
            }

            else -> super.onLoadResource(webView, str)
        }
    }

    override fun onPageFinished(webView: WebView?, str: String?) {
        when (this.kind) {
            0 -> {
                val consentView = this.target as zzbv
                // Logs once per view: the flag checked here is set right after, so later page
                // finishes skip this block.
                if (!consentView.c) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.")
                    consentView.c = true
                }
            }

            1 -> {
                val dialog = this.target as IapDialogModel
                // The page can finish after the dialog starts leaving, so the spinner is hidden
                // only while the dialog is attached and has a view.
                if (!dialog.isRemoving && !dialog.isDetached && dialog.view != null) {
                    ViewUtils.hide(dialog.binding.progressLoading)
                }

            }

            else -> super.onPageFinished(webView, str)
        }
    }

    override fun onReceivedError(webView: WebView, i: Int, str: String?, str2: String?) {
        when (this.kind) {
            0 -> {
                val consentForm = (this.target as zzbv).b
                // With code -2, failing URL about:blank and description net::ERR_FAILED, the
                // message reads WebResourceError(-2, about:blank): net::ERR_FAILED.
                val messageBuilder = StringBuilder("WebResourceError(")
                    .append(i)
                    .append(", ")
                    .append(str2)
                    .append("): ")
                    .append(str)

                val error = zzg(
                    2, messageBuilder.toString()
                )

                // getAndSet(null) takes the callback atomically, so only the first error reports a
                // failure and later errors find null.
                val consentFormCallback =
                    consentForm.formLoader.failureCallback.getAndSet(null) as ConsentFormCallback?
                if (consentFormCallback != null) {
                    consentFormCallback.onConsentFormLoadFailure(error.a())
                }
            }

            else -> super.onReceivedError(webView, i, str, str2)
        }
    }

    override fun onRenderProcessGone(webView: WebView, renderProcessGoneDetail: RenderProcessGoneDetail): Boolean {
        return when (this.kind) {
            2 -> {
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView
                )
                val bridge: zzfmn = this.target as zzfmr
                // b is reassigned only when the bridge's web view is this one; the dead web view
                // is destroyed either way.
                if (bridge.a() == webView) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    bridge.b = zzfnp(null)
                }
                webView.destroy()
                // Returning true tells the system the app handled the renderer loss, so its
                // process is not killed.
                return true
            }

            else -> super.onRenderProcessGone(webView, renderProcessGoneDetail)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
        return when (this.kind) {
            0 -> {
                val uri = webResourceRequest.url.toString()

                val consentView = this.target as zzbv
                zzbv.d
                if (uri != null && uri.startsWith("consent://")) {
                    consentView.b.handleConsentUrl(uri)
                    return true
                }
                return false
            }

            else -> super.shouldOverrideUrlLoading(webView, webResourceRequest)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, str: String?): Boolean {
        return when (this.kind) {
            0 -> {
                val consentView = this.target as zzbv
                zzbv.d
                if (str != null && str.startsWith("consent://")) {
                    consentView.b.handleConsentUrl(str)
                    return true
                }
                return false
            }

            else -> super.shouldOverrideUrlLoading(webView, str)
        }
    }
}
