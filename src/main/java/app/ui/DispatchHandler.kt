/*
 * A single function type serves many UI callbacks. Each instance pairs a target object with an
 * integer kind. invoke casts both the argument and the target to the types that kind expects, then
 * updates views, view models, dialogs, listeners or ad containers. A kind paired with a target or
 * argument of the wrong type throws ClassCastException at the first cast. Most kinds return Unit,
 * but kinds 3, 8 and 18 return a computed value. Any kind outside 0 to 28 falls into the final
 * branch, which treats the target as an IntroV3FirstFragment.
 */
package app.ui

import ads.AdFailed
import ads.AdUiResource
import ads.BannerLoaded
import ads.BannerReady
import ads.NativeLoaded
import ads.NativeReady
import adsimpl.AdsManagerImpl
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import androidx.activity.result.IntentSenderRequest
import billing.PriceFormatter
import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.mupdfdemo.utils.d
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.inapp.model.BillingModel
import com.elnetra.featurefirst.intro.IntroFirstFragment
import com.elnetra.featurefirst.intro.IntroSecondFragment
import com.elnetra.featurefirst.introv2.IntroV2FirstFragment
import com.elnetra.featurefirst.introv2.IntroV2FullFragment
import com.elnetra.featurefirst.introv2.IntroV2SecondFragment
import com.elnetra.featurefirst.introv2.IntroV2ThirdFragment
import com.elnetra.featurefirst.introv3.IntroV3FirstFragment
import com.elnetra.featurefirst.introv3.IntroV3FullFragment
import com.elnetra.featuremain.customviews.CustomPdfFastScroll
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.model.OptionModeItem
import com.elnetra.featuremain.ui.main.BaseMainActivity
import com.elnetra.featuremain.ui.pdfview.PdfViewerActivity
import common.applyWindowMode
import common.clearWindowMode
import common.launchInScope
import common.trackEvent
import controls.SwitchController
import views.gone
import views.visible
import views.visibleIf
import files.FileUtils
import iap.IapFragment
import iap.TextTransforms
import imagetopdf.ImageToPdfFragment
import introbinding.IntroV2ItemBinding
import introbinding.IntroV3ItemBinding
import java.util.Locale
import mainbinding.IapBinding
import mainbinding.ImageToPdfBinding
import merge.MergeProgress
import merge.MergeProgressDialog
import merge.MergeState
import pickfiles.PickFilesFragment
import pickfiles.PickFilesViewModel
import picker.SelectionListener
import pickermodel.SelectedItem
import resources.R
import scanhome.BaseScanHomeFragment
import scanhome.ScanDocumentAdapter
import scanhome.ScanHomeFragment
import screens.FileListFragment
import screens.GoToPageDialog
import screens.LinkDialog
import screens.OptionModeDialog
import screens.PasswordDialog
import screens.ReaderFragment
import selectfiles.SelectFilesFragment
import selectfiles.SelectFilesViewModel
import share.ShareHelper
import tasks.TaskScope
import analytics.AnalyticsTracker
import app.screen.Loading
import uistate.Success
import app.screen.UiResource
import viewer.ApplyDarkModeTask

/**
 * One function object shared by many callbacks; [kind] selects the callback and
 * [target] is the object it works on.
 */
class DispatchHandler(val target: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * Creates kind 1 with the fragment as target. The binding argument is not kept; the kind 1
     * branch reaches its views through fragment.binding.
     */
    constructor(fragment: IapFragment, binding: IapBinding) : this(fragment, 1)

    /**
     * Creates kind 23 with the listener as target. The scope argument is not kept.
     */
    constructor(scope: TaskScope, listener: SelectionListener) : this(listener, 23)

    /**
     * The argument's meaning depends on kind: an ad state, billing model, page number, list, flag
     * or throwable. Branches that do not return early end at the shared return of Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 passes the ad state and the fragment's banner/native container to bindAdUi
            // under the placement "uninstall_reason_bottom".
            0 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as UninstallReasonFragment
                val layoutBannerNative = fragment.binding.layoutBannerNative
                fragment.bindAdUi(layoutBannerNative, uiResource, "uninstall_reason_bottom")
            }
            // Kind 1 fills the paywall texts from a billing model.
            1 -> {
                val billingModel = p1 as BillingModel
                // Only subscription products change the screen. Any other BillingModel subtype
                // leaves every view as it was.
                if (billingModel is BillingModel.SubscriptionProduct) {
                    val fragment = target as IapFragment
                    // Two price strings are built: one from the whole model, and one from the
                    // currency code and micros alone. Both are placed into the price line.
                    val price = PriceFormatter.formatBillingPrice(billingModel, fragment.requireContext())
                    val amount = PriceFormatter.formatPriceAmount(
                        fragment.requireContext(),
                        billingModel.priceCurrencyCode,
                        billingModel.priceAmountMicros
                    )
                    val freeTrialPeriod = billingModel.freeTrialPeriod
                    // A non-null free trial period selects the trial wording for the title,
                    // description, price and button. A null period selects the plain upgrade
                    // wording in the else branch.
                    if (freeTrialPeriod != null) {
                        // Lowercasing with Locale.ROOT keeps the result the same on every device
                        // locale, so locale-specific casing rules such as Turkish dotted and
                        // dotless i do not apply.
                        val trialPeriod = PriceFormatter.formatTrialPeriod(fragment.requireContext(), freeTrialPeriod)
                            .lowercase(Locale.ROOT)
                        // The lowercased period is split on single spaces, each word is passed
                        // through TextTransforms(0), and the words are joined again with single
                        // spaces. Only this transformed text appears in the description.
                        @Suppress("UNCHECKED_CAST")
                        val trialText = trialPeriod.split(" ")
                            .joinToString(" ", transform = TextTransforms(0) as (String) -> CharSequence)
                        fragment.binding.txtTitle.text = fragment.getString(R.string.scan_unlock_all_features)
                        // highlight receives the full sentence and a pair of the substring to
                        // color and the color resource, so the trial text inside the description
                        // is tinted with the primary color.
                        fragment.binding.txtDescription.text = PriceFormatter.highlight(
                            fragment.requireContext(),
                            fragment.getString(R.string.iap_scan_with_free_trial, trialText),
                            Pair(trialText, R.color.colorPrimary)
                        )
                        // The price line embeds the untransformed lowercased trialPeriod, unlike
                        // the description, and highlights the formatted price.
                        fragment.binding.txtPrice.text = PriceFormatter.highlight(
                            fragment.requireContext(),
                            fragment.getString(R.string.iap_free_trial_then_price, trialPeriod, price, amount),
                            Pair(price, R.color.neutral_light_primary)
                        )
                        fragment.binding.btnContinue.text = fragment.getString(R.string.iap_start_free_trial)
                    } else {
                        fragment.binding.txtTitle.text = fragment.getString(R.string.iap_title)
                        fragment.binding.txtDescription.text = fragment.getString(R.string.scan_unlock_all_features)
                        // Without a trial, the price line holds only the price and amount, and the
                        // price is again highlighted.
                        fragment.binding.txtPrice.text = PriceFormatter.highlight(
                            fragment.requireContext(),
                            fragment.getString(R.string.iap_price_only, price, amount),
                            Pair(price, R.color.neutral_light_primary)
                        )
                        fragment.binding.btnContinue.text = fragment.getString(R.string.iap_upgrade_now)
                    }
                }
            }
            // Kind 2 moves the reader to a page chosen on the fast scroller.
            2 -> {
                val page = p1 as Int
                val fastScroll = target as CustomPdfFastScroll
                val documentsReaderRecyclerView = fastScroll.rvPage
                // The recycler scrolls first, then the scroller's own page state is updated, so
                // the list and the scroller agree on the same page.
                documentsReaderRecyclerView.scrollToPage(page, false)
                fastScroll.updateCurrentPage(page)
            }
            // Kind 3 renders one element the way AbstractCollection.toString does: an element that
            // is the collection itself prints as "(this Collection)" to avoid endless recursion,
            // and a null element prints as "null".
            3 -> return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            // Kind 4 reflects merge state in the progress dialog.
            4 -> {
                val state = p1 as MergeState
                val mergeDialog = target as MergeProgressDialog
                // Every state other than MergeProgress closes the dialog, so a finished or failed
                // merge both dismiss it.
                if (state is MergeProgress) {
                    // toInt truncates the fraction, so 42.9 becomes 42.
                    val percent = state.percent.toInt()
                    mergeDialog.binding.progressMerging.setProgress(percent)
                    val progressMerging = mergeDialog.binding.progressMerging
                    // "%02d" pads to two digits on the progress bar, so 7 shows as "07%" there
                    // while txtProgress shows "7%".
                    val format = String.format("%02d", percent)
                    progressMerging.setTextProgress("${format}%")
                    val txtProgress = mergeDialog.binding.txtProgress
                    txtProgress.setText("$percent%")
                } else {
                    mergeDialog.dismiss()
                }
            }
            // Kind 5 feeds the select-files screen from a loaded file list.
            5 -> {
                val uiResource = p1 as UiResource<*>
                // Loading and Failure change nothing. Only Success pushes a new list to the view
                // model.
                when (uiResource) {
                    is Loading, is UiResource.Failure -> {}
                    is Success<*> -> {
                        val copiedFiles = ArrayList<PdfFile>()
                        val validFiles = ArrayList<Any?>()
                        // The data must be iterable and every element a PdfFile, otherwise the
                        // cast throws before the view model is touched.
                        for (item in uiResource.data as Iterable<*>) {
                            val file = item as PdfFile
                            // Files that fail isValidFile are dropped. For example, three files
                            // with one invalid path yield two entries.
                            if (FileUtils.isValidFile(file.path)) {
                                validFiles.add(item)
                            }
                        }
                        // Each kept file is passed through copy() before the list is handed to
                        // setFiles.
                        for (item in validFiles) {
                            val file = item as PdfFile
                            copiedFiles.add(file.copy())
                        }
                        ((target as SelectFilesFragment).viewModelLazy.value as SelectFilesViewModel).setFiles(copiedFiles)
                    }
                }
            }
            6 -> {
                // The argument is cast to String, so a non-String argument throws before the
                // dialog is dismissed.
                val userPassword = p1 as String
                (target as PasswordDialog).dismiss()
            }
            // Kind 7 runs the same filter-and-copy steps as kind 5 but sends the result to the
            // pick-files view model.
            7 -> {
                val uiResource = p1 as UiResource<*>
                when (uiResource) {
                    is Loading, is UiResource.Failure -> {}
                    is Success<*> -> {
                        val copiedFiles = ArrayList<PdfFile>()
                        val validFiles = ArrayList<Any?>()
                        for (item in uiResource.data as Iterable<*>) {
                            val file = item as PdfFile
                            if (FileUtils.isValidFile(file.path)) {
                                validFiles.add(item)
                            }
                        }
                        for (item in validFiles) {
                            val file = item as PdfFile
                            copiedFiles.add(file.copy())
                        }
                        ((target as PickFilesFragment).viewModelLazy.value as PickFilesViewModel).setFiles(copiedFiles)
                    }
                }
            }
            // Kind 8 needs a () -> Unit target and a Throwable argument, and returns whatever d
            // yields for them.
            8 -> return d(target as () -> Unit, p1 as Throwable)
            // Kind 9 binds the ad state for the image-to-PDF screen under the placement
            // "image_to_pdf_bottom".
            9 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as ImageToPdfFragment
                // The binding is read through the fragment's property delegate, using the first
                // entry of delegatedProperties as the property reference.
                val layoutBannerNative2 = (fragment.bindingDelegate.getValue(
                    fragment,
                    ImageToPdfFragment.delegatedProperties[0]
                ) as ImageToPdfBinding).layoutBannerNative
                fragment.bindAdLayout(layoutBannerNative2, uiResource, "image_to_pdf_bottom")
            }
            // Kind 10 starts the document scanner from an IntentSender.
            10 -> {
                // The "ScanDocument" event is logged before the request is built, so it is
                // recorded even if building or launching fails.
                val intentSender = p1 as IntentSender?
                val activity = target as BaseMainActivity
                (activity.analytics as AnalyticsTracker).logEvent("ScanDocument")
                // The request carries no fill-in intent and zero flag mask and flag values, so the
                // sender's intent is launched unchanged.
                val request = IntentSenderRequest(intentSender!!, null, 0, 0)
                activity.scanLauncher.launch(request)
            }
            // Kind 11 records "share_in_list" and then shares the file's path through ShareHelper.
            11 -> {
                val file = p1 as PdfFile
                val fragment = target as FileListFragment
                fragment.analytics.trackEvent("share_in_list")
                ShareHelper.shareFile(fragment.requireContext(), file.path)
            }
            // Kind 12 switches the host activity's window mode on or off.
            12 -> {
                val enabled = p1 as Boolean
                val fragment = target as ReaderFragment
                // When the fragment is not attached, its activity is null and neither call runs.
                if (enabled) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.applyWindowMode(7)
                    }
                } else {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.clearWindowMode()
                    }
                }
            }
            // Kind 13 receives the document's page count.
            13 -> {
                val pageCount = p1 as Int
                val dialog = target as GoToPageDialog
                // The count is stored on the dialog, and the input hint is rebuilt with the count
                // inserted as text.
                dialog.pageCount = pageCount
                val edtPageNumber = dialog.binding.edtPageNumber
                edtPageNumber.setHint(dialog.getString(R.string.pdfview_input_page_number_hint, pageCount.toString()))
            }
            // Kind 14 handles a chosen option.
            14 -> {
                val item = p1 as OptionModeItem
                AppLogger.d(item.toString())
                val dialog = target as OptionModeDialog
                // The dialog closes before the callback runs. With no callback set, the choice is
                // only logged.
                dialog.dismiss()
                val callback = dialog.callback
                if (callback != null) {
                    callback.onOptionSelected(item)
                }
            }
            // Kind 15 jumps the office reader to a page.
            15 -> {
                val pageNumber = p1 as Int
                val docView = (target as BaseOfficeReaderActivity).T()
                // When T() returns null, nothing happens.
                if (docView != null) {
                    // The incoming number is 1-based and the calls below take a 0-based index, so
                    // page 1 becomes index 0.
                    val pageIndex = pageNumber - 1
                    docView.N.U(pageIndex, false)
                    // The same index goes to the second U call only while b0() returns true.
                    if (docView.b0()) {
                        docView.O.U(pageIndex, false)
                    }
                }
            }
            // Kind 16 opens a link chosen in the dialog.
            16 -> {
                val dialog = target as LinkDialog
                val linkUrl = p1 as String
                // Any exception from the ACTION_VIEW launch is swallowed, for example
                // ActivityNotFoundException when no app handles the URL.
                try {
                    dialog.startActivity(Intent("android.intent.action.VIEW", Uri.parse(linkUrl)))
                } catch (e: Exception) {
                    // the link cannot be opened; just close the dialog
                }
                // The dialog closes whether or not the link opened.
                dialog.dismiss()
            }
            // Kind 17 forwards a switch's checked state.
            17 -> {
                val checked = p1 as Boolean
                // A null onCheckedChange means the change is ignored.
                val listener = (target as SwitchController).onCheckedChange
                if (listener != null) {
                    listener(checked)
                }
            }
            // Kind 18 looks up a regex match group by index.
            18 -> {
                val index = p1 as Int
                val matchGroups = target as MatchGroupCollection
                // The result is null for a group that took no part in the match.
                return matchGroups[index]
            }
            // Kind 19 shows the scanned-document list or the empty state.
            19 -> {
                val list = p1 as List<*>
                // An empty list hides the documents and the header and shows the empty layout. A
                // non-empty list does the reverse.
                val isEmpty = list.isEmpty()
                val hasItems = !isEmpty
                val fragment = target as ScanHomeFragment
                val scanHomeFragmentBindingExt = fragment.binding
                scanHomeFragmentBindingExt.rvDocuments.visibleIf(hasItems)
                val scanHomeFragmentBindingExt2 = fragment.binding
                scanHomeFragmentBindingExt2.layoutHeader.visibleIf(hasItems)
                val scanHomeFragmentBindingExt3 = fragment.binding
                // The adapter, taken from the first delegated property, receives a new mutable
                // copy of the list rather than the list object itself.
                scanHomeFragmentBindingExt3.layoutEmpty.visibleIf(isEmpty)
                (fragment.adapterDelegate.getValue(
                    fragment,
                    BaseScanHomeFragment.delegatedProperties[0]
                ) as ScanDocumentAdapter).submitItems(list.toMutableList())
            }
            // Kind 20 toggles the viewer's dark mode.
            20 -> {
                p1 as Boolean
                val pdfViewerActivity = target as PdfViewerActivity
                // The incoming Boolean is only cast. The mode applied below is whatever
                // setViewDarkMode returns.
                val isDarkMode = pdfViewerActivity.documentsReader.setViewDarkMode()
                if (isDarkMode) {
                    // Dark mode gives the page indicator black text and light mode gives it white.
                    pdfViewerActivity.binding.tvPageIndicator.setTextColor(pdfViewerActivity.getColor(R.color.black))
                } else {
                    pdfViewerActivity.binding.tvPageIndicator.setTextColor(pdfViewerActivity.getColor(R.color.white))
                }
                // The event name follows the resulting mode: "dark_mode" or "light_mode".
                pdfViewerActivity.analytics.trackEvent(if (isDarkMode) "dark_mode" else "light_mode")
                pdfViewerActivity.applyDarkMode(isDarkMode)
                // ApplyDarkModeTask runs in the activity's scope with the new mode and null as its
                // third argument.
                pdfViewerActivity.launchInScope(ApplyDarkModeTask(pdfViewerActivity, isDarkMode, null))
                // Page item sizes are refreshed from the reader's current items before the layout
                // manager is updated.
                pdfViewerActivity.pageAdapter.changeSizeItem(pdfViewerActivity.documentsReader.getItems())
                val documentsReaderLayoutManager = pdfViewerActivity.layoutManager
                // The layout manager must receive the mode before fill() lays the pages out again.
                documentsReaderLayoutManager.setDarkMode(isDarkMode)
                documentsReaderLayoutManager.fill()
            }
            // Kind 21 drives the top ad container of the first intro page.
            21 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroFirstFragment
                // Each state acts only when its placement is "intro_top_page_1", so ad events for
                // other placements pass through unchanged.
                when (uiResource) {
                    is BannerReady -> {
                        // Ready states size the container from the ad config and make it visible
                        // before any ad content arrives.
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_1") {
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).setAdSize(config)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                        }
                    }
                    is NativeReady -> {
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_1") {
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).setAdSize(config)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                        }
                    }
                    is AdFailed -> {
                        // A failed load for this placement hides the container.
                        if (uiResource.placement == "intro_top_page_1") {
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).gone()
                        }
                    }
                    is BannerLoaded -> {
                        val config = uiResource.config
                        // Loaded states report the load to AdsManagerImpl first, then show the
                        // container and the banner ad in it. NativeLoaded does the same with the
                        // native ad.
                        if (config.placement == "intro_top_page_1") {
                            (fragment.adsManager as AdsManagerImpl).onBannerLoaded(config, uiResource.loadInfo)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).showBanner(uiResource.ad, config)
                        }
                    }
                    is NativeLoaded -> {
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_1") {
                            (fragment.adsManager as AdsManagerImpl).onNativeLoaded(config, uiResource.loadInfo)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).showNative(uiResource.ad, config)
                        }
                    }
                }
            }
            // Kind 22 repeats the kind 21 handling for the placement "intro_top_page_2" on the
            // second intro page.
            22 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroSecondFragment
                when (uiResource) {
                    is BannerReady -> {
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_2") {
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).setAdSize(config)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                        }
                    }
                    is NativeReady -> {
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_2") {
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).setAdSize(config)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                        }
                    }
                    is AdFailed -> {
                        if (uiResource.placement == "intro_top_page_2") {
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).gone()
                        }
                    }
                    is BannerLoaded -> {
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_2") {
                            (fragment.adsManager as AdsManagerImpl).onBannerLoaded(config, uiResource.loadInfo)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).showBanner(uiResource.ad, config)
                        }
                    }
                    is NativeLoaded -> {
                        val config = uiResource.config
                        if (config.placement == "intro_top_page_2") {
                            (fragment.adsManager as AdsManagerImpl).onNativeLoaded(config, uiResource.loadInfo)
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).visible()
                            (fragment._binding!!.layoutBannerNative as BannerNativeContainerLayout).showNative(uiResource.ad, config)
                        }
                    }
                }
            }
            // Kind 23 takes the second element of a Pair; the first element is never read.
            23 -> {
                // The cast allows null, and a null selection still reaches onSelected.
                val selectedItem = (p1 as Pair<*, *>).second as SelectedItem?
                val listener = target as SelectionListener
                if (selectedItem != null) {
                    listener.onSelected(selectedItem)
                } else {
                    listener.onSelected(null)
                }
            }
            // Kind 24 binds the full-screen intro ad under "intro_item_v2_full".
            24 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroV2FullFragment
                // The binding comes from the third delegated property, at index 2, not the first.
                val layoutFull = (fragment.bindingDelegate.getValue(
                    fragment,
                    IntroV2FullFragment.delegatedProperties[2]
                ) as IntroV2ItemBinding).layoutFull
                fragment.bindAdUi(layoutFull, uiResource, "intro_item_v2_full")
            }
            // Kinds 25, 26 and 27 bind the bottom ad of the three v2 intro pages, and all three
            // use the one placement "intro_v2_bottom".
            25 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroV2FirstFragment
                val layoutBannerNative3 = fragment.binding.layoutBannerNative
                fragment.bindAdUi(layoutBannerNative3, uiResource, "intro_v2_bottom")
            }
            26 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroV2SecondFragment
                val layoutBannerNative4 = fragment.binding.layoutBannerNative
                fragment.bindAdUi(layoutBannerNative4, uiResource, "intro_v2_bottom")
            }
            27 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroV2ThirdFragment
                val layoutBannerNative5 = fragment.binding.layoutBannerNative
                fragment.bindAdUi(layoutBannerNative5, uiResource, "intro_v2_bottom")
            }
            // Kind 28 binds the v3 full-screen ad under "intro_item_v3_full", again through
            // delegated property index 2.
            28 -> {
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroV3FullFragment
                val layoutFull = (fragment.bindingDelegate.getValue(
                    fragment,
                    IntroV3FullFragment.delegatedProperties[2]
                ) as IntroV3ItemBinding).layoutFull
                fragment.bindAdUi(layoutFull, uiResource, "intro_item_v3_full")
            }
            else -> {
                // Reached for any kind not listed above. It binds the v3 first page's bottom ad
                // under "intro_v3_bottom".
                val uiResource = p1 as AdUiResource
                val fragment = target as IntroV3FirstFragment
                val layoutBannerNative6 = fragment.binding.layoutBannerNative
                fragment.bindAdUi(layoutBannerNative6, uiResource, "intro_v3_bottom")
            }
        }
        // Every branch without its own return ends here, so callers receive Unit.
        return Unit
    }
}
