/*
 * Shows a bottom sheet whose start-free-trial text opens the purchase flow through IapLauncher.
 * Its terms-of-use and privacy-policy texts, drawn underlined, send events to a view model shared
 * with the parent fragment. PrilaNoBindingFactory builds the binding by looking up each required
 * child of the fragment's root view, and fails with the resource name of the first one missing. A
 * caller may set onDismissCallback, which runs whenever the dialog is dismissed, before the base
 * class handles the dismissal.
 */
package app.prilano

import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import app.resid.LayoutIds
import app.resid.StringResources
import app.resid.ViewIds
import app.scanpreview.PreviewActionTask
import app.iap.IapLauncher
import scanner.host.ScanHostViewModel
import com.elnetra.featuremain.customviews.IapFeatureView
import com.elnetra.featuremain.databinding.BottomSheetPrilaNoBinding
import dagger.hilt.android.AndroidEntryPoint
import lifecycle.FragmentBindingDelegate
import lanrevik.ui.BaseInputSheet
import views.setOnClick

/**
 * Hilt injects through the generated Hilt_PrilaNoBottomSheet base, which receives the layout
 * resource and the value 1.
 */
@AndroidEntryPoint(BaseInputSheet::class)
class PrilaNoBottomSheet : Hilt_PrilaNoBottomSheet(
    LayoutIds.bottom_sheet_scan_iap,
    1,
) {

    /**
     * Null by default; onDismiss skips it when null, so the sheet works without it.
     */
    var onDismissCallback: PreviewActionTask? = null

    /**
     * The factory calls requireView, so reading the binding before the fragment has a view throws
     * IllegalStateException.
     */
    override val binding: BottomSheetPrilaNoBinding by FragmentBindingDelegate(PrilaNoBindingFactory())

    /**
     * Scoped to the parent fragment rather than this sheet, so the sheet and its host share one
     * ScanHostViewModel and events sent here reach the host. requireParentFragment throws unless
     * the sheet is shown as a child fragment.
     */
    val viewModel: ScanHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    override fun setupViews() {
        // Terms of use and privacy policy go to the scanner host (its TermsOfUse and Policy
        // screens) through the shared view model.
        binding.tvStartFreeTrial.setOnClick { IapLauncher.launch(requireActivity(), true, false) }
        binding.tvTermsOfUse.setOnClick(PrilaNoLambda(this, 0))
        binding.tvPrivacyPolicy.setOnClick(PrilaNoLambda(this, 1))
        // Both link texts are replaced with underlined spans of the localized strings.
        binding.tvTermsOfUse.text =
            getString(StringResources.iap_terms_of_use).withUnderline()
        binding.tvPrivacyPolicy.text =
            getString(StringResources.menu_item_policy).withUnderline()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the base class handles the dismissal.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Builds the binding by hand from the fragment's root view, checking each id in a fixed order.
     * The three IapFeatureView rows, the premium image and the cancel-anytime text must be present
     * for the binding to build, although only the root and seven other views are passed to the
     * binding.
     */
    class PrilaNoBindingFactory : (Fragment) -> BottomSheetPrilaNoBinding {

        override fun invoke(fragment: Fragment): BottomSheetPrilaNoBinding {
            val rootView = fragment.requireView()
            // viewId always holds the id currently being checked, so after a failed lookup it
            // names the missing view.
            var viewId = ViewIds.iap_scan_high_quality
            val iapHighQuality = ViewBindings.findChildViewById<IapFeatureView>(rootView, viewId)
            if (iapHighQuality != null) {
                viewId = ViewIds.iap_scan_no_page_limit
                val iapNoPageLimit = ViewBindings.findChildViewById<IapFeatureView>(rootView, viewId)
                if (iapNoPageLimit != null) {
                    viewId = ViewIds.iap_scan_no_watermark
                    val iapNoWatermark = ViewBindings.findChildViewById<IapFeatureView>(rootView, viewId)
                    if (iapNoWatermark != null) {
                        viewId = ViewIds.iv_premium
                        val ivPremium = ViewBindings.findChildViewById<AppCompatImageView>(rootView, viewId)
                        if (ivPremium != null) {
                            viewId = ViewIds.tv_cancel_anytime
                            val tvCancelAnytime = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                            if (tvCancelAnytime != null) {
                                viewId = ViewIds.tv_description
                                val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                                if (tvDescription != null) {
                                    viewId = ViewIds.tv_privacy_policy
                                    val tvPrivacyPolicy = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                                    if (tvPrivacyPolicy != null) {
                                        viewId = ViewIds.tv_start_free_trial
                                        val tvStartFreeTrial = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                                        if (tvStartFreeTrial != null) {
                                            viewId = ViewIds.tv_sub_1_year_desc
                                            val tvSub1YearDesc = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                                            if (tvSub1YearDesc != null) {
                                                viewId = ViewIds.tv_terms_of_use
                                                val tvTermsOfUse = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                                                if (tvTermsOfUse != null) {
                                                    viewId = ViewIds.tv_title
                                                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewId)
                                                    if (tvTitle != null) {
                                                        viewId = ViewIds.view_background
                                                        val viewBackground = ViewBindings.findChildViewById<View>(rootView, viewId)
                                                        if (viewBackground != null) {
                                                            // The cast requires the layout's root to be a
                                                            // ConstraintLayout; any other root throws
                                                            // ClassCastException.
                                                            return BottomSheetPrilaNoBinding(
                                                                rootView as ConstraintLayout,
                                                                tvDescription,
                                                                tvPrivacyPolicy,
                                                                tvStartFreeTrial,
                                                                tvSub1YearDesc,
                                                                tvTermsOfUse,
                                                                tvTitle,
                                                                viewBackground,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if tv_title is absent, viewId still holds its id, and getResourceName
            // returns the "package:id/tv_title" form for the message.
            val missingId = rootView.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    companion object {
        /**
         * Takes no arguments, so onDismissCallback has to be assigned on the returned instance.
         */
        fun newInstance() = PrilaNoBottomSheet()
    }
}

private fun String.withUnderline(): SpannableString {
    val spannable = SpannableString(this)
    // The span covers the whole string, from index 0 to its length.
    spannable.setSpan(UnderlineSpan(), 0, length, 0)
    return spannable
}
