/*
 * Shows a web page beneath a title, configured only through the arguments bundle that the factory
 * methods fill. onViewCreated sets the title and an optional title color, wires the back button,
 * and installs a WebViewClient that hides the progress indicator and can redirect link taps. It
 * then loads the link. onLinkClick is a plain field set by the factory, so it is not restored when
 * the fragment is recreated from saved state.
 */
package app.web

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.hilt.IapDialogClickListener
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentWebPageBinding
import views.ViewUtils

/**
 * A web page (terms of use, privacy policy) under a title bar. Back runs [clickListener], or
 * [onAction] when none is set.
 */
class IapDialogModel : Fragment(R.layout.fragment_web_page) {

    /**
     * Binds the current view on each access, so it works only while the view exists; requireView
     * throws otherwise.
     */
    val binding: FragmentWebPageBinding get() = FragmentWebPageBinding.bind(requireView())

    @JvmField
    var onAction: (() -> Unit)? = null

    var clickListener: (() -> Any?)? = null

    private var onLinkClick: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.tvTitle.text = args.getString(KEY_TITLE)
        val textColor = args.getInt(KEY_TEXT_COLOR)
        // getInt returns 0 when no color was stored, and 0 keeps the layout's own color. Any other
        // value must be a color resource id, or getColor throws.
        if (textColor != 0) binding.tvTitle.setTextColor(requireContext().getColor(textColor))
        // clickListener is read at click time, so a listener set after the view was created still
        // takes effect.
        binding.ivBack.setOnClickListener { (clickListener ?: IapDialogClickListener(this, 0)).invoke() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                // Only while the page still has a live view.
                if (!isRemoving && !isDetached && getView() != null) {
                    // The guard matters because binding calls requireView, which would throw if
                    // the WebView reported a finish after the view had gone.
                    ViewUtils.hide(binding.progressLoading)
                }
            }

            override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
                // Without onLinkClick, returning false lets the WebView load the link itself. With
                // one, the URL goes to the callback and returning true keeps the WebView on its
                // page.
                val open = onLinkClick ?: return false
                open(request.url.toString())
                return true
            }
        }
        // A missing link loads an empty URL instead of throwing.
        binding.webView.loadUrl(args.getString(KEY_LINK).orEmpty())
    }

    companion object IapDialogModelFactory {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_LINK = "KEY_LINK"
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"

        /**
         * Same as the two-argument newInstance.
         */
        fun create(title: String, url: String): IapDialogModel = newInstance(title, url)

        fun newInstance(title: String, link: String): IapDialogModel =
            IapDialogModel().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_LINK, link)
                }
            }

        /** The page with its title in [textColor]; links on it go to [onLinkClick]. */
        fun newInstance(
            title: String,
            @ColorRes textColor: Int,
            link: String,
            onLinkClick: (String) -> Unit,
        ): IapDialogModel =
            newInstance(title, link).apply {
                // Adds the color to the bundle that newInstance has just set, before the fragment
                // is shown.
                requireArguments().putInt(KEY_TEXT_COLOR, textColor)
                this.onLinkClick = onLinkClick
            }
    }
}
