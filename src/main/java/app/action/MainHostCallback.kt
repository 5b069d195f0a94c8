/*
 * Routes one-argument callbacks from MainHostFragment to a body picked by caseIndex, which is
 * fixed at construction. Cases 0, 1, 4 and the fallback open rename, delete, lock or unlock UI for
 * a PdfFile, and case 3 hands the file to the view model. Case 2 follows a UiResource through
 * loading, error and success. On success it builds a PdfFile from the FileInfo and opens it. Each
 * branch returns Unit, and arg is cast without checks, so a wrong argument type throws
 * ClassCastException.
 */
package app.action

import app.fileimport.FileInfo
import app.ktx.openOtherFile
import app.ktx.openPdf
import app.screen.ErrorResult
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.artifex.mupdfdemo.utils.AppLogger
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.filemanager.domain.PdfFile
import app.ads.AdUi

/** Callback một tham số cho [MainHostFragment]; [caseIndex] chọn branch. */
internal class MainHostCallback(
    /** Fragment host sở hữu state. */
    private val host: MainHostFragment,
    /** Chọn body được thực thi. */
    private val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Any caseIndex outside 0..4 falls to the last branch; for example, 7 opens the unlock sheet.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            host.showRenamePdfSheet(arg as PdfFile)
            Unit
        }
        1 -> {
            host.showDeleteConfirmationDialog(arg as PdfFile)
            Unit
        }
        2 -> {
            val uiResource = arg as UiResource<*>
            // This when is a statement with no else, so UiResource subtypes other than the three
            // listed do nothing.
            when (uiResource) {
                is UiResource.Loading -> {
                    host.activity?.let { activityWrapper -> AdUi.showLoading(activityWrapper) }
                }

                is ErrorResult -> {
                    // The loading overlay is taken down if it is shown.
                    if (host.activity?.let { AdUi.isShowingLoading(it) } == true) {
                        host.activity?.let { result -> AdUi.dismissLoading(result) }
                    }
                }

                is UiResourceSuccess -> {
                    // If activity is null the check yields null, which is not true, so no
                    // dismissal is tried.
                    if (host.activity?.let { AdUi.isShowingLoading(it) } == true) {
                        host.activity?.let { baseActivity -> AdUi.dismissLoading(baseActivity) }
                    }
                    BaseApp.isClearing = false
                    // The success payload must be a FileInfo, and its fields are copied one for
                    // one into the PdfFile constructor.
                    val fileInfo = uiResource.data as FileInfo
                    val pdfFile =
                        PdfFile(
                            fileInfo.fileName,
                            fileInfo.filePath,
                            fileInfo.fileSize,
                            fileInfo.lastModifier,
                            fileInfo.latestView,
                            fileInfo.isUserInteracted,
                        )
                    AppLogger.e(
                        "MainHostFragment collectFlowOn type = ${host.typeActionIntent2} - path = ${pdfFile.filePath}",
                    )
                    // Only an exact match with the PDF MIME string opens the viewer; every other
                    // value goes to openOtherFile. requireActivity throws if the fragment is
                    // detached.
                    if (host.typeActionIntent2 == "application/pdf") {
                        host.requireActivity().openPdf(pdfFile)
                    } else {
                        host.requireActivity().openOtherFile(pdfFile)
                    }
                }
            }
            Unit
        }
        3 -> {
            host.filesViewModel.handleFile(arg as PdfFile)
            Unit
        }
        4 -> {
            host.showOpenLockPdfSheet(arg as PdfFile)
            Unit
        }
        else -> {
            host.showOpenUnlockPdfSheet(arg as PdfFile)
            Unit
        }
    }
}
