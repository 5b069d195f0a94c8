/*
 * Runs one of a fixed set of small UI actions, picked by actionId, on two untyped references given
 * at construction. invoke casts targetRef and extraRef to the types its branch expects, so whoever
 * builds the dispatcher must pair the id with matching references. A mismatch fails with
 * ClassCastException when the dispatcher is invoked, not when it is built. Most branches return
 * Unit, while ids 5, 7, 8 and 9 return a built object: a snackbar, two view bindings and a Paint.
 * Id 6 runs another dispatcher held in targetRef, so dispatchers can be chained.
 */
package solverex

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.admob.AdmobManager
import app.analytics.AnalyticsLogger
import adapter.BindingViewHolder
import app.chooseimage.ChooseImageFragment
import app.databinding.AlbumBinding
import app.databinding.IapFeatureBinding
import app.databinding.ToolbarBinding
import app.dialog.RequireNetworkBottomSheet
import app.filelist.FileListAdapter
import app.filemanager.dialog.ConfirmActionDialog
import app.fragment.ImportScannerFragment
import app.nortarex.map.ProFilterTypes
import app.job.openDocument
import app.job.openPdf
import app.language.LanguageAdapter2
import app.language.flow.ScreenCallbacks
import app.merge3.MergeFragment
import app.merge.PdfFileAdapter
import app.pdfview.actions.ResetBusyFlagTask
import app.resid.ColorRes
import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.LayoutIds
import app.resid.StringResources
import app.scanpreview.ScanPreviewFragment
import snackbar.SnackbarBuilder
import app.splash.SplashConnectivityContinuation
import app.split.OpenSplitPage
import app.split.SplitActionHost
import app.split.SplitItem
import com.artifex.mupdfdemo.layouts.DocumentsReaderRecyclerView
import com.artifex.mupdfdemo.utils.viewScope
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.dorvetor.nortarex.model.FilterSample
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv2.IntroV2PagerAdapter
import com.elnetra.featurefirst.language.LanguageGroupModel
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featuremain.customviews.BlockingOverlayView
import com.elnetra.featuremain.customviews.IapFeatureView
import com.elnetra.featuremain.customviews.ToolbarLayout
import com.elnetra.featuremain.customviews.verticalseekbar.VerticalSeekBar
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainActivity
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import factory.FileTypeChecks
import functional.ZeroArgFunction
import imagepicker.ImagePickerFragment
import imagetopdf2.ImageToPdfFragment
import imagetopdf2.ImageToPdfParent
import kotlinx.coroutines.launch
import mediapicker.adapter.ChosenImageAdapter
import evtenor.SplitFileAdapter
import evtenor.SplitFragment

/**
 * All three values are fixed for the dispatcher's lifetime, so one instance repeats the same
 * action on the same objects each time it is invoked.
 */
class ActionDispatcher(
    @JvmField val actionId: Int,
    @JvmField val targetRef: Any?,
    @JvmField val extraRef: Any?,
) : ZeroArgFunction {
    /**
     * Any id outside 0 to 25, including negatives, falls into the else branch and runs the import
     * scanner's ad action.
     */
    override fun invoke(): Any? {
        val unit: Any
        when (actionId) {
            0 -> {
                // Mirrors FilterAdapter.onItemClick. The position is read from the holder when the
                // action runs, and samples is the adapter's copy of the last submitted list.
                val manager = targetRef as FilterAdapter
                val currentTypes = manager.samples
                val holder = extraRef as BindingViewHolder
                // getOrNull returns null for a stale holder position such as NO_POSITION (-1) or a
                // position past the list end, and then the branch does nothing.
                val filterSample: FilterSample? =
                    currentTypes.getOrNull(holder.bindingAdapterPosition)
                if (filterSample != null) {
                    // Tapping the row that is already selected reaches the locked listener only
                    // for a pro filter. A non-pro selected row falls to the else branch and is
                    // re-notified and reported again.
                    if (manager.selectedPosition == holder.bindingAdapterPosition &&
                        ProFilterTypes.isPro(filterSample.filterType)
                    ) {
                        manager.lockedItemListener?.invoke(filterSample)
                    } else {
                        // Example: selectedPosition is 1 and a non-pro filter at 3 is tapped.
                        // oldPosition becomes 1 and the selection becomes 3, rows 1 and 3 rebind
                        // with the selection payload, and the listener gets (3, sample).
                        val oldPosition = manager.selectedPosition
                        manager.selectedPosition = holder.bindingAdapterPosition
                        // The payload lets FilterAdapter.onBindViewHolder refresh only the
                        // selection visuals instead of reloading the thumbnail.
                        manager.notifyItemChanged(oldPosition,
                            FilterAdapter.PAYLOAD_SELECTED_STATE)
                        manager.notifyItemChanged(manager.selectedPosition,
                            FilterAdapter.PAYLOAD_SELECTED_STATE)
                        manager.selectionListener?.invoke(manager.selectedPosition, filterSample)
                    }
                }
                unit = Unit
            }

            1 -> {
                // Same pattern as ids 3, 10, 15, 17, 21 and the else branch. The host's
                // adConfigKey must be an AdmobManager, and the ad is shown on the activity of the
                // ConfirmActionDialog under a placement key.
                val manager = (targetRef as SolveRexFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                // The key picks the ad placement; ids 1, 3 and 17 share this key.
                manager.showAd(requireActivity1, "back_in_image_to_pdf")
                unit = Unit
            }

            2 -> {
                val manager = targetRef as LanguageAdapter2
                // clearListener runs before the search, so it fires even when no item is ready.
                manager.clearListener?.invoke()
                // The value -1 means no ready item was found. The loop stops at the first item
                // whose isReady() is true, so at most one earlier item is finished.
                var removePosition = -1
                val listSnapshot = manager.currentList
                val listIter = listSnapshot.iterator()
                var index = 0
                while (listIter.hasNext()) {
                    val currentInner = listIter.next()
                    if (currentInner.isReady()) {
                        removePosition = index
                        break
                    }
                    ++index
                }
                // extraRef must be a LanguageGroupModel, because the branch ends by marking it
                // selected. That flag is set without any notifyItemChanged in this branch.
                val callbackSelection = extraRef as ScreenCallbacks
                val sel = removePosition
                if (sel >= 0) {
                    // Example: items [A, B, C] with only B ready gives sel 1. B gets finishFlow,
                    // and row 1 rebinds with an unselect payload unless B is a group equal to the
                    // new selection.
                    val oldCall = manager.currentList[sel]
                    oldCall.finishFlow()
                    // Groups and single items use different payloads. A group that is itself the
                    // new selection is finished but gets no unselect payload.
                    if (oldCall is LanguageGroupModel) {
                        if (oldCall != callbackSelection) {
                            manager.notifyItemChanged(sel, "PAYLOAD_UNSELECT_GROUP")
                        }
                    } else {
                        manager.notifyItemChanged(sel, "PAYLOAD_UNSELECT_ITEM")
                    }
                }

                (callbackSelection as LanguageGroupModel).isSelected = true
                unit = Unit
            }

            3 -> {
                val manager = (targetRef as ScanPreviewFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                manager.showAd(requireActivity1, "back_in_image_to_pdf")
                unit = Unit
            }

            4 -> {
                // The continuation runs in the splash activity's lifecycleScope, so it is
                // cancelled if the activity is destroyed before it finishes.
                val activity = targetRef as SplashActivity
                activity.lifecycleScope.launch(
                    block = SplashConnectivityContinuation(activity, extraRef as RequireNetworkBottomSheet),
                )
                unit = Unit
            }

            5 -> {
                // No show call is made here; the branch returns the built snackbar to the caller.
                val context = targetRef as Context
                val actionArg = extraRef as BlockingOverlayView
                unit = SnackbarBuilder(context, actionArg).apply {
                    messageView.text = context.getString(StringResources.warning_applying_filter)
                    messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_warning_file_error,
                        0,
                        0,
                        0)
                    // 49 = Gravity.TOP | Gravity.CENTER_HORIZONTAL
                    setPosition(49)
                    // Margins are given as left, top, right, bottom: 24dp on the sides, 80dp below
                    // the top edge for the top-centered position, and none at the bottom.
                    setMargins(actionArg.resources.getDimensionPixelSize(DimenRes._24dp),
                        actionArg.resources.getDimensionPixelSize(DimenRes._80dp),
                        actionArg.resources.getDimensionPixelSize(DimenRes._24dp),
                        0)
                }.snackbar
            }

            6 -> {
                // The wrapped dispatcher runs first and its return value is dropped. The snackbar
                // is dismissed only after that action returns, so it stays up if the action
                // throws.
                val dispatcher = targetRef as ActionDispatcher
                dispatcher.invoke()
                val action = extraRef as SnackbarBuilder
                action.snackbar.dismiss()
                unit = Unit
            }

            7 -> {
                val layoutInflater = LayoutInflater.from(targetRef as Context)
                val parentView = extraRef as IapFeatureView
                // attachToRoot is false, so parentView only supplies layout params and the view is
                // added explicitly on the next line. The binding is made from the inflated view.
                val featureView = layoutInflater.inflate(LayoutIds.layout_iap_feature,
                    parentView,
                    false)
                parentView.addView(featureView)
                unit = IapFeatureBinding.bind(featureView)
            }

            8 -> {
                val layoutInflater = LayoutInflater.from(targetRef as Context)
                val toolbarLayout = extraRef as ToolbarLayout
                // With a non-null root, this inflate attaches the layout into toolbarLayout, so
                // the binding is made on toolbarLayout itself.
                layoutInflater.inflate(LayoutIds.layout_toolbar, toolbarLayout)
                unit = ToolbarBinding.bind(toolbarLayout)
            }

            9 -> {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG. The color comes from targetRef's context and
                // the stroke width from the seek bar's resources.
                val paint = Paint(1)
                val context = targetRef as Context
                val colorResId = ColorRes.neutral_light_secondary
                paint.color = context.getColor(colorResId)
                paint.style = Paint.Style.FILL
                paint.strokeCap = Paint.Cap.ROUND
                val seekBarResources = (extraRef as VerticalSeekBar).resources
                // getDimensionPixelSize rounds the 2dp dimension to whole pixels for the current
                // density.
                paint.strokeWidth = seekBarResources.getDimensionPixelSize(DimenRes._2dp)
                    .toFloat()
                unit = paint
            }

            10 -> {
                val manager = (targetRef as SplitFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                manager.showAd(requireActivity1, "back_in_split")
                unit = Unit
            }

            11 -> {
                val adapter = targetRef as SplitFileAdapter
                val overrideCurrentList = adapter.currentList

                // A copy is edited, so the adapter's current list is not changed here. remove
                // deletes only the first equal item. The new list takes effect only through
                // onFileChanged, and nothing happens when that listener is null.
                val targetUri = overrideCurrentList.toMutableList()
                val pdfItem = extraRef as SplitItem
                targetUri.remove(pdfItem)

                val records = adapter.onFileChanged
                records?.onFilesChanged(targetUri)
                unit = Unit
            }

            12 -> {
                val targetHost = targetRef as SplitActionHost
                val viewModel = targetHost.splitViewModel
                // The shared files are copied into the split view model before the action is sent,
                // so the split page opens with the same file list and the chosen PdfFile.
                val selectedFiles = targetHost.sharedViewModel.files
                val overrideCurrentList = selectedFiles.toMutableList()
                viewModel.setFiles(overrideCurrentList)

                val action = OpenSplitPage(true, extraRef as PdfFile)
                targetHost.sendAction(action)
                unit = Unit
            }

            13 -> {
                val binding = extraRef as AlbumBinding
                val fragment = targetRef as ChooseImageFragment
                // Only the album's RecyclerView is passed; the fragment performs the animation.
                fragment.animateOutAlbumList(binding.rvAlbum)
                unit = Unit
            }

            14 -> {
                val adapter = targetRef as ChosenImageAdapter
                val targetList = adapter.itemClickListener
                val image = extraRef as Image
                // A null listener makes the click a no-op; ids 16 and 22 behave the same way.
                targetList?.onImageClicked(image)
                unit = Unit
            }

            15 -> {
                val manager = (targetRef as ImagePickerFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                manager.showAd(requireActivity1, "back_in_choose_image")
                unit = Unit
            }

            16 -> {
                val manager = targetRef as ImageToPdfParent
                val targetList = manager.listener
                val image = extraRef as Image
                targetList?.onImageSelected(image)
                unit = Unit
            }

            17 -> {
                val manager = (targetRef as ImageToPdfFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                manager.showAd(requireActivity1, "back_in_image_to_pdf")
                unit = Unit
            }

            18 -> {
                // This is the only branch that accepts a null targetRef. With no file it returns
                // Unit without reading extraRef.
                val pdfFileItem = targetRef as PdfFile?
                if (pdfFileItem != null) {
                    val rootActivity = extraRef as MainActivity
                    // Paths that pass isPdfPath go to openPdf, and every other file goes to
                    // openDocument.
                    if (FileTypeChecks.isPdfPath(pdfFileItem.filePath)) {
                        openPdf(rootActivity, pdfFileItem)
                    } else {
                        openDocument(rootActivity, pdfFileItem)
                    }
                    unit = Unit
                } else {
                    unit = Unit
                }
            }

            19 -> {
                val manager = targetRef as BaseOfficeReaderActivity
                // The deletion is announced before the reader exits. Id 23 does the same for the
                // PDF viewer and also sets the view model's fileDeleted flag first.
                val eventManager = manager.pdfEventManager
                val pdfItem = extraRef as PdfFile
                eventManager.notifyFileDeleted(pdfItem)
                manager.exitView()
                unit = Unit
            }

            20 -> {
                val fileAdapter = targetRef as FileListAdapter
                val requestId = extraRef as PdfFile
                // onAfterClick runs after onFileClick, and it runs even when onFileClick is null.
                fileAdapter.onFileClick?.invoke(requestId)

                fileAdapter.onAfterClick?.invoke()
                unit = Unit
            }

            21 -> {
                val manager = (targetRef as MergeFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                manager.showAd(requireActivity1, "back_in_merge")
                unit = Unit
            }

            22 -> {
                val manager = targetRef as PdfFileAdapter
                val targetList = manager.onRemoveClick
                val pdfItem = extraRef as PdfFile
                targetList?.onRemove(pdfItem)
                unit = Unit
            }

            23 -> {
                val pdfViewerActivity = targetRef as BasePdfViewerActivity
                val viewModelItem = pdfViewerActivity.viewModel
                viewModelItem.fileDeleted = true
                val pdfEventManager = pdfViewerActivity.pdfEventManager
                val pdfFileItem = extraRef as PdfFile
                pdfEventManager.notifyFileDeleted(pdfFileItem)
                pdfViewerActivity.closeViewer()
                unit = Unit
            }

            24 -> {
                val pdfViewerActivity = targetRef as BasePdfViewerActivity
                // 0 is View.VISIBLE, so the branch acts only while the search bar is shown.
                val progressStatus = pdfViewerActivity.binding.searchBar.visibility
                if (progressStatus == 0) {
                    // Any earlier edit job is cancelled before isBusy is set and the new job is
                    // stored, so editJob holds only the latest one. That job runs in the recycler
                    // view's scope, not the activity's.
                    pdfViewerActivity.editJob?.cancel()
                    pdfViewerActivity.isBusy = true
                    val documentViewRefs = ResetBusyFlagTask(pdfViewerActivity)
                    val recyclerViewProvider = extraRef as DocumentsReaderRecyclerView
                    val recyclerScope = recyclerViewProvider.viewScope
                    pdfViewerActivity.editJob =
                        recyclerScope.launch(block = documentViewRefs)
                    // exitSearchMode is called right after the job is launched, without waiting
                    // for it.
                    pdfViewerActivity.exitSearchMode()
                }
                unit = Unit
            }

            25 -> {
                val manager = targetRef as IntroV2Activity
                val adapter = extraRef as IntroV2PagerAdapter
                // Example: with 3 pages, currentItem 2 is the last page and takes the first path,
                // while currentItem 0 moves to page 1 with smooth scrolling.
                val isReadyTrack = manager.binding.viewPager.currentItem
                val adapterPages = adapter.pageTypes
                if (isReadyTrack == adapterPages.size - 1) {
                    // The two analytics events are logged at most once per activity instance,
                    // through introShown, and not at all while the static wasDestroyed flag is
                    // true. The ad is shown on every press on the last page.
                    val linkCode = IntroV2Activity.wasDestroyed
                    if (!linkCode && !manager.introShown) {
                        manager.introShown = true
                        AnalyticsLogger.logEvent(manager.analytics,
                            "first_open_3_intro_get_start")
                        AnalyticsLogger.logEvent(manager.analytics,
                            "first_open_3_intro_get_start_manual")
                    }
                    (manager.adConfigKey as AdmobManager).showAd(manager, "pass_intro")
                } else {
                    val currentModel = manager.binding.viewPager
                    currentModel.setCurrentItem(manager.binding.viewPager.currentItem + 1, true)
                }
                unit = Unit
            }

            else -> {
                // Same ad flow as the other back actions, sharing the choose-image key with id 15.
                val dataStore = (targetRef as ImportScannerFragment).adConfigKey as AdmobManager
                val requireActivity1 = (extraRef as ConfirmActionDialog).requireActivity()
                dataStore.showAd(requireActivity1, "back_in_choose_image")
                unit = Unit
            }
        }
        // The result is Unit unless the branch built a snackbar, a binding or a Paint.
        return unit
    }
}
