/*
 * Handles clicks for many screens and views through one listener class: the mode given at
 * construction picks both the type target is cast to and the action run, so a mode paired with the
 * wrong target fails with ClassCastException on click. Most branches act directly on the target's
 * views or callbacks. A few start coroutines, on a view model's scope, on the billing manager's
 * scope, or by passing a coroutine object to m0_2.s. Any mode below 0 or above 21 falls through to
 * the last branch.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope
import app.remoteconfig.AdConfigProvider
import feedback.ui.ExportDialogBase
import app.filemanager.dialog.FileExceptionDialog
import app.filemanager.dialog.OptionsDialog
import app.filemanager.dialog.RequestStoragePermissionDialog
import billing.BillingManager
import app.iap.BillingPurchaseCoroutine
import app.iap.BillingQueryCoroutine
import imagetopdf2.ImageToPdfFragment
import imagetopdf2.ImageToPdfListener
import app.merge3.MergeDialogFragment
import app.merge3.MergeFragment
import app.merge3.MergeFragmentCallback
import app.pdf.FileSelectionViewModel
import app.rating.RatingDialogFragment
import app.rating.RatingSubmitCoroutine
import app.rating.RatingThanksCoroutine
import app.resources.DrawableIds
import app.resid.StringResources
import app.solverex.SortHintBinding
import app.solverex.SwitchBinding
import lanrevik.ui.BaseInputSheet
import app.filemanager.ui.ConfirmExitFeedbackBottomSheet
import app.split.SplitPdfCoroutine
import evtenor.SplitFragment
import evtenor.SplitProgressFragment
import views.ViewUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.artifex.sonui.editor.NUIDocView
import com.google.android.material.datepicker.MaterialDatePicker
import com.elnetra.featuremain.customviews.ToolbarLayout
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.iap.IapActivity
import com.elnetra.featuremain.ui.main.GuidelineAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oc.m0_2
import kotlinx.coroutines.flow.StateFlow

// Click listener shared by many screens; `mode` picks the target's type and the action run on click.
internal class DispatchClickListener(
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val c = target
        when (mode) {
            // Toggles the text view's selected state.
            0 -> {
                val b = c as AppCompatTextView
                b.isSelected = !b.isSelected
            }

            // The click goes to the native ad's own handler; the clicked view is not passed on.
            1 -> {
                (c as NativeAdType).onButtonClick()
            }

            // Runs the toolbar's right-icon action, if one is set.
            2 -> {
                (c as ToolbarLayout).onIconRightClicked?.invoke()
            }

            // Shows the progress sheet, then starts the split when the adapter's list is not empty.
            3 -> {
                // The progress sheet is shown before the empty-list check, so with an empty
                // adapter list it still appears while no split starts.
                val b = SplitProgressFragment()
                val d = c as SplitFragment
                b.show(d.childFragmentManager, SplitProgressFragment::class.java.simpleName)
                val splitViewModel = d.splitViewModel.value
                val file = d.pdfFile
                // The split works from the adapter's currentList as it stands at click time,
                // together with the fragment's current pdfFile.
                val list = d.getSplitPdfAdapter2().currentList
                if (list.isNotEmpty()) {
                    // The split runs on Dispatchers.IO inside the view model's scope, so it is
                    // cancelled when that view model is cleared.
                    splitViewModel.viewModelScope.launch(Dispatchers.IO, block = SplitPdfCoroutine(splitViewModel, list, file, null))
                }
            }

            // Runs the dialog's callback, if set, then dismisses it.
            4 -> {
                val dialog = c as OptionsDialog
                val b = dialog.onConfirm
                b?.invoke()
                dialog.dismiss()
            }

            5 -> {
                (c as FileExceptionDialog).dismiss()
            }

            // Runs the permit callback, if set, then dismisses the dialog.
            6 -> {
                val sheet = c as RequestStoragePermissionDialog
                val b = sheet.onPermitClicked
                b?.invoke()
                sheet.dismiss()
            }

            // Resets both index fields of every selected file to -1, then notifies the owner.
            7 -> {
                val vm = c as FileSelectionViewModel
                // The PdfFile objects are changed in place, so any other holder of the same
                // objects sees the -1 values.
                for (f in vm.selectedFiles as ArrayList<PdfFile>) {
                    f.pageCount = -1
                    f.lastPageIndex = -1
                }
                vm.onFilesReset()
            }

            // The action button's current text decides the step: submit the rating and show the
            // thank-you state, close the dialog, or open the store page.
            8 -> {
                val dialog = c as RatingDialogFragment
                val text = dialog.viewBinding.btnAction.text
                // The button text is compared with the current localized strings, and a text
                // matching none of the three leaves the click doing nothing. Trace: a click while
                // the rate label shows submits and switches the button to the OK label; the next
                // click then hits the second branch and dismisses.
                if (text == dialog.getString(StringResources.rate_rating_action)) {
                    // Two coroutine objects are passed to m0_2.s with the dialog: this one before
                    // the thank-you views are set, the other after.
                    m0_2.s(dialog, RatingSubmitCoroutine(dialog, null))
                    dialog.viewBinding.ivIcon.setImageResource(DrawableIds.ic_rate_success)
                    dialog.viewBinding.btnAction.text = dialog.getString(StringResources.all_ok)
                    dialog.viewBinding.tvTitle.text = dialog.getString(StringResources.rate_thanks_title)
                    dialog.viewBinding.tvMessage.text = dialog.getString(StringResources.rate_thanks_msg)
                    ViewUtils.hide(dialog.viewBinding.ratingBar)
                    ViewUtils.hide(dialog.viewBinding.tvRatingForUs)
                    m0_2.s(dialog, RatingThanksCoroutine(dialog, null))
                } else if (text == dialog.getString(StringResources.all_ok)) {
                    dialog.dismiss()
                } else if (text == dialog.getString(StringResources.rate_rating_on_store)) {
                    val ctx = dialog.requireContext()
                    val x = Intent(Intent.ACTION_VIEW)
                    // The store address is built at run time from the app's own package name.
                    x.data = Uri.parse("http://play.google.com/store/apps/details?id=" + ctx.packageName)
                    ctx.startActivity(x)
                    dialog.dismiss()
                }
            }

            // Builds billing flow params for the configured product and starts the purchase;
            // without cached product details it logs and runs the billing manager's fallback.
            9 -> {
                val activity = c as IapActivity
                val viewModel = activity.viewModel
                // The product id is read from the IAP section of the ad config on each click, so
                // the product bought follows the config at that moment.
                val productId = (activity.getAdConfig() as AdConfigProvider).getIapConfig().productId
                val billingManager = viewModel.billingManager as BillingManager
                // The map holds one StateFlow per product id; a missing entry and a flow whose
                // value is still null both lead to the fallback branch.
                val detailsFlow = billingManager.productDetailsMap[productId] as StateFlow<*>?
                val productDetails = if (detailsFlow != null) {
                    detailsFlow.value as ProductDetails?
                } else {
                    null
                }
                val scope = billingManager.scope
                if (productDetails != null) {
                    val flowParams = BillingFlowParams.newBuilder()
                    when (productDetails.productType) {
                        "inapp" -> {
                            val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                            params.setProductDetails(productDetails)
                            flowParams.setProductDetailsParamsList(listOf(params.build()))
                        }

                        // Subscriptions use the offer token of the first offer.
                        "subs" -> {
                            // getOrNull keeps a subscription with no offers from throwing; in that
                            // case the builder gets no product list.
                            val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken
                            if (offerToken != null) {
                                val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                                params.setProductDetails(productDetails)
                                params.setOfferToken(offerToken)
                                flowParams.setProductDetailsParamsList(listOf(params.build()))
                            }
                        }
                    }
                    // The builder itself, not a built params object, goes to the coroutine along
                    // with the activity, which the billing library needs to launch its purchase
                    // flow.
                    scope.launch(block = BillingPurchaseCoroutine(activity, billingManager, flowParams, null))
                } else {
                    Log.e("BillingManager", "ProductDetails not found for: $productId")
                    // The fallback coroutine receives only the billing manager; no purchase is
                    // started from this click.
                    scope.launch(block = BillingQueryCoroutine(billingManager, null))
                }
            }

            10 -> {
                MaxNativeAdView.b(c as MaxNativeAd, v)
            }

            11 -> {
                MaterialDatePicker.f(c as MaterialDatePicker<*>, v)
            }

            // Ignores clicks that come within 500 ms of the last accepted one.
            12 -> {
                // ViewUtils.lastClickTime is one shared value, so an accepted click on any mode 12
                // view blocks every such view for 500 ms. Example: accepted at 10,000 ms, a click
                // at 10,300 gives 300 and is dropped, while one at 10,600 gives 600 and runs.
                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime >= 500L) {
                    (c as Function0<*>).invoke()
                    // The time is taken after the action returns, so the 500 ms window starts when
                    // a slow action finishes.
                    ViewUtils.lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // Hides the sort hint.
            13 -> {
                // The sort hint layout is cast to LinearLayoutCompat before hiding; any other
                // layout type there throws.
                val ll = (c as SortHintBinding).includeSortHint.layoutSortHint as LinearLayoutCompat
                ViewUtils.hide(ll)
            }

            14 -> {
                // The callback is attached before show is called, and the dialog joins the
                // fragment's child fragment manager, which ties it to that fragment's lifecycle.
                MergeDialogFragment.newInstance("ImageToPDF").also {
                    it.callback = ImageToPdfListener(c as ImageToPdfFragment, 3)
                    it.show((c as ImageToPdfFragment).childFragmentManager, MergeDialogFragment::class.java.simpleName)
                }
            }

            15 -> {
                val r = c as GuidelineAct
                // Exceptions thrown by finish are printed and not rethrown.
                try {
                    r.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Toggles the bookmark flag, updates the icon and notifies the callback, if set.
            16 -> {
                with(c as BaseInputSheet) {
                    // The flag is flipped first, so the icon, the toast and the callback all see
                    // the new value.
                    isBookmarked = !isBookmarked
                    binding.ivBookmark.isSelected = isBookmarked
                    showBookmarkToast()
                    onFavoriteClick?.d(isBookmarked)
                }
            }

            // Flips the switch.
            17 -> {
                val b = c as SwitchBinding
                val switch_ = b.swToggle
                // Setting isChecked also fires the switch's own change listener, if one is set.
                switch_.isChecked = !switch_.isChecked
            }

            18 -> {
                (c as ConfirmExitFeedbackBottomSheet).dismiss()
            }

            19 -> {
                val listener = (c as NUIDocView).W
                if (listener != null) {
                    listener.activity.onDocumentClick()
                }
            }

            20 -> {
                (c as ExportDialogBase).close()
            }

            21 -> {
                // Same pattern as mode 14, with MergeFragment as owner and its callback built in
                // mode 0.
                MergeDialogFragment.newInstance("Merged").also {
                    it.callback = MergeFragmentCallback(c as MergeFragment, 0)
                    it.show((c as MergeFragment).childFragmentManager, MergeDialogFragment::class.java.simpleName)
                }
            }

            // Clears the file name field.
            else -> {
                // Only the text is cleared; the dialog stays open.
                val dialog = c as MergeDialogFragment
                dialog.binding.edtFileName.setText("")
            }
        }
    }
}
