/*
 * Names the main screen's navigation requests. MainViewModel sends them as UI events, and its
 * events stream filters those events down to this type.
 */
package com.elnetra.featuremain.ui.main

import com.elnetra.featuremain.filemanager.domain.PdfFile
import base.BindingBase

sealed class MainAction : BindingBase {
    data object OpenMainFlow : MainAction()
    data object ActionBack : MainAction()
    data object BackToMainFlow : MainAction()
    data object OpenValdeTra : MainAction()
    data object OpenPdfToImageFlow : MainAction()
    data object OpenDocxToPdfFlow : MainAction()
    data object OpenImageToPdfFlow : MainAction()
    /**
     * MainViewModel's tool shortcut sends this with a null file.
     */
    data class OpenMergeFlow(val pdfFile: PdfFile? = null) : MainAction()
    data object OpenLockFlow : MainAction()
    data object OpenUnlockFlow : MainAction()
    data class OpenSplitFlow(val pdfFile: PdfFile? = null) : MainAction()
    /**
     * addRecentFile sends this when the stored copy's latestView is null.
     */
    data object ActionRemoveRecent : MainAction()
}
