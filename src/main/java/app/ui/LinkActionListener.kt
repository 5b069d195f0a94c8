/*
 * Callback pair for the external-link sheet; each method receives the sheet whose button was
 * pressed.
 */
package app.ui

import app.filemanager.ui.GoToExternalLinkBottomSheet

/** Answers the two buttons of the external-link sheet. */
interface LinkActionListener {
    fun onClickCancel(sheet: GoToExternalLinkBottomSheet)

    fun onClickOk(sheet: GoToExternalLinkBottomSheet)
}
