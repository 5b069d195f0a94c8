package com.artifex.sonui.editor

import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.R
import com.elnetra.featuremain.model.OptionModeItem
import dialogs.RenameFileDialog
import extensions.logScreen
import app.filemanager.FileType
import options.OptionItemType

/**
 * Replaces the favorite and dark-mode buttons of the base menu with a single dark-mode switch; the
 * action numbers still map to onOptionSelected in the base class.
 */
class OfficeReaderActivity : BaseOfficeReaderActivity() {
    override fun showOptionsMenu() {
        viewModel.doc?.also { doc ->
            val darkMode = OptionModeItem(
                1,
                R.drawable.ic_dark_mode_disable,
                R.string.dark_mode,
                appSettingsHelper.isDarkModeEnable
            )
            darkMode.type = OptionItemType.Switch
            val data = mutableListOf(
                darkMode,
                OptionModeItem(
                    4,
                    R.drawable.ic_go_to_page,
                    R.string.pdfview_go_to_page
                ),
                OptionModeItem(
                    5,
                    R.drawable.ic_pdfview_print,
                    R.string.all_print
                ),
                OptionModeItem(
                    6,
                    R.drawable.ic_delete,
                    R.string.all_delete
                )
            )
            // Spreadsheets get no print option, matching the check in onOptionSelected.
            if (viewModel.doc?.fileType == FileType.ExcelFileType) {
                data.removeIf { it.actionInt == 5 }
            }
            if (optionsDialog?.isVisible.value()) {
                optionsDialog?.dismiss()
                optionsDialog = null
            }
            optionsDialog =
                RenameFileDialog.newInstance(doc.name, doc.path).apply {
                    this.data = data
                    this.isBookmarked = doc.isBookmarked
                    this.onGridMenuListener = { toggleButton, adapter, dialog ->
                        doc.onBookmarkChange(dialog, adapter, toggleButton)
                    }
                    this.actionListener = { action, pdfFile ->
                        onOptionSelected(action, pdfFile)
                    }
                    // The switch writes the checked state directly instead of toggling, then
                    // closes the sheet so it reopens with fresh values.
                    this.onSwitchChangeListener = { isChecked ->
                        viewModel.updateDarkMode(isChecked)
                        dismiss()
                    }
                }
            analyticsLogger.logScreen("menu_view_office")
            optionsDialog?.show(supportFragmentManager, RenameFileDialog::class.java.name)
        }
    }

    companion object {
        const val defaultMode = 0
    }
}
