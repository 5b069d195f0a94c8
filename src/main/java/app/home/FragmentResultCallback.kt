/*
 * Handles the results and events that MainPagerFragment routes through it, with type choosing the
 * branch and p0 cast to whatever that branch expects, so a mismatched p0 throws
 * ClassCastException. Branches 3, 4, 5 and 7 work as a chain. Branch 5 stores a tool id and shows
 * the "open_item_tool" ad. Branch 7 then wires a billing event to branch 3 for "open_view_pdf" and
 * to branch 4 for "open_item_tool". Branch 4 reads the stored id, and branch 3 opens and clears
 * state.pendingFile.
 */
package app.home

import app.action.Action
import app.ads.BillingEvent
import app.ads.EditorActionResult
import app.ext.handleLoadingResource
import app.ext.isAdsFlowWorkingInActivity
import extensions.logEvent
import app.ext.showAdsCMPDummyDialog
import app.resid.R
import valdetra.OpenPdfViewerAction
import app.scope.fragmentScope
import app.screen.UiResource
import app.tools.pdf.Screen
import views.hide
import app.view.visibleIf
import snackbar.SnackbarBuilder
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.constant.SortType
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainAction
import kotlinx.coroutines.launch

/**
 * type is fixed at construction, and any value outside 0 to 9 falls through to the delete branch.
 */
class FragmentResultCallback(
    val owner: MainPagerFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when(type) {
            0 -> {
                val file = p0 as PdfFile
                // The rate-dialog check runs in the same coroutine, so it only happens after
                // addFile has returned.
                owner.fragmentScope.launch {
                    owner.fileLoaderManager.addFile(file)
                    // The rate dialog is queued only on a non-cold start and only while the
                    // preference says it has not been opened yet.
                    if (!BaseApp.isColdStart) {
                        if (!owner.appPreferences.isOpenRateDialog) {
                            val action = Action.OpenRateDialog(3)
                            owner.navigate(action)
                        }
                    }
                }
            }

            1 -> {
                // The data-class copy clears isSelected, so the selection flag never reaches the
                // saved file.
                val file = (p0 as PdfFile).copy(isSelected = false)
                owner.toolsViewModel.launchSavePdf(file)
            }

            2 -> {
                // true means a subscription just succeeded, and false reloads the ads instead.
                val phase = p0 as Boolean
                if (phase) {
                    val context = owner.requireContext()
                    val snack = SnackbarBuilder(context, owner.binding.root)
                    val textView = snack.messageView
                    val string = owner.getString(R.string.iap_subscription_successful)
                    textView.text = string
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscribe_successful, 0, 0, 0)
                    snack.setPosition(49, owner.resources.getDimensionPixelSize(R.dimen._80dp))
                    snack.snackbar.show()
                    // After a successful subscription the bottom banner is hidden, and the consent
                    // dummy dialog is shown for the "main_bottom" placement.
                    owner.binding.layoutBannerNative.hide()

                    owner.adsManager.showAdsCMPDummyDialog(
                        owner.requireActivity(),
                        "main_bottom"
                    )
                } else {
                    owner.loadAds()
                }
            }

            3 -> {
                owner.state.pendingFile?.let {
                    owner.toolsViewModel.onAction(
                        OpenPdfViewerAction(file = it)
                    )
                }
                // Cleared even when it was already null, so a later ad event cannot reopen the
                // same file.
                owner.state.pendingFile = null
            }

            4 -> {
                // Opens the tool that was picked before the ad was shown
                val currentToolScreenId = owner.currentToolId
                // Nothing opens unless the ads flow is working, and an id that matches no listed
                // screen type is ignored.
                if (owner.requireContext().isAdsFlowWorkingInActivity()) {
                    // Each screen type maps to one flow action, and the merge, split, scan and
                    // image-to-PDF branches log an analytics event first.
                    when (currentToolScreenId) {
                        Screen.Settings2.instance.type -> {
                            owner.analytics.logEvent("merge_in_home")
                            owner.toolsViewModel.onAction(
                                MainAction.OpenMergeFlow(null)
                            )
                        }

                        Screen.Profile.instance.type -> {
                            owner.analytics.logEvent("split_in_home")
                            owner.toolsViewModel.onAction(
                                MainAction.OpenSplitFlow(null)
                            )
                        }

                        Screen.Search.instance.type -> {
                            owner.analytics.logEvent("event_click_scan_to_pdf_in_home")
                            owner.toolsViewModel.onAction(MainAction.OpenValdeTra)
                        }

                        Screen.LockFile.instance.type -> {
                            owner.toolsViewModel.onAction(MainAction.OpenLockFlow)
                        }

                        Screen.UnlockFile.instance.type -> {
                            owner.toolsViewModel.onAction(MainAction.OpenUnlockFlow)
                        }

                        Screen.Home.instance.type -> {
                            owner.analytics.logEvent("image_to_pdf_in_home")
                            owner.toolsViewModel.onAction(
                                MainAction.OpenImageToPdfFlow
                            )
                        }

                        Screen.PdfToImage.instance.type -> {
                            owner.toolsViewModel.onAction(MainAction.OpenPdfToImageFlow)
                        }

                        Screen.WordToPdf.instance.type -> {
                            owner.toolsViewModel.onAction(MainAction.OpenDocxToPdfFlow)
                        }
                    }
                }
            }

            5 -> {
                val screen = p0 as Screen
                if (owner.requireContext().isAdsFlowWorkingInActivity()) {
                    // The id is saved before the ad is shown so that branch 4 can read it once the
                    // "open_item_tool" ad event arrives via branch 7.
                    owner.currentToolId = screen.id
                    owner.adsManager.showAd(
                        owner.requireActivity(),
                        "open_item_tool"
                    )
                }
            }

            6 -> {
                val sortType = p0 as SortType
                owner.fileLoaderManager.sortList(sortType)
            }

            7 -> {
                val event = p0 as BillingEvent
                // Both placements receive the same event, each paired with its own callback:
                // "open_view_pdf" with branch 3 and "open_item_tool" with branch 4.
                owner.collectAdsActionEvent(event, "open_view_pdf", FragmentResultCallback(owner, 3))
                owner.collectAdsActionEvent(event, "open_item_tool", FragmentResultCallback(owner, 4))
            }

            8 -> {
                val result = p0 as EditorActionResult
                // Binds the editor result into the bottom banner container under the "main_bottom"
                // placement.
                owner.bindBannerNative(
                    owner.binding.layoutBannerNative,
                    result,
                    "main_bottom"
                )
            }

            9 -> {
                val res = p0 as UiResource

                // Loading does nothing, while both Success and Error call handleLoadingResource on
                // the activity.
                when (res) {
                    is UiResource.Loading -> {}
                    is UiResource.Success -> {
                        owner.requireActivity().handleLoadingResource()
                        // Unchecked cast, so the Success data is assumed to hold PdfFile items.
                        val list = res.data as List<PdfFile>
                        // The selected tab decides which action icons show; for example, tab 2
                        // with two files and no favorites shows the primary icon and hides the
                        // secondary one. A tab outside 0 to 3 leaves both icons as they were.
                        when (owner.state.selectedTab) {
                            0 -> {
                                // On this non-null list isNullOrEmpty acts like isEmpty, so both
                                // icons show exactly when there is at least one file.
                                owner.binding.ivActionPrimary.visibleIf(!list.isNullOrEmpty())
                                owner.binding.ivActionSecondary.visibleIf(!list.isEmpty())
                            }

                            1 -> {
                                owner.binding.ivActionPrimary.visibleIf(!list.isNullOrEmpty())
                                owner.binding.ivActionSecondary.hide()
                            }

                            2 -> {
                                owner.binding.ivActionPrimary.visibleIf(!list.isNullOrEmpty())
                                owner.binding.ivActionSecondary.visibleIf(list.any { it.isFavorite })
                            }

                            3 -> {
                                owner.binding.ivActionPrimary.hide()
                                owner.binding.ivActionSecondary.hide()
                            }
                        }
                    }
                    is UiResource.Error -> {
                        owner.requireActivity().handleLoadingResource()
                    }
                }
            }

            else -> {
                val file = p0 as PdfFile
                // Removes the file through toolsViewModel with the activity as context and false
                // as the third argument.
                owner.toolsViewModel.deleteFile(
                    owner.requireActivity(),
                    file,
                    false
                )
            }
        }
    }
}
