/*
 * Works like BaseOfficeReaderActivity but with a different options sheet. Dark mode is a toggle
 * item carrying the current setting, and the list has no favorite entry, although the sheet's own
 * favorite control still reaches viewModel.isBookmarked. The other items, the removal of print for
 * Excel files and the dismiss-before-replace step match the base menu.
 */
package com.artifex.sonui.editor

import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.R
import com.elnetra.featuremain.model.OptionModeItem
import app.filemanager.ui.ActionBottomSheet
import app.filemanager.FileType
import optionmode.OptionModeState

class OfficeReaderActivity : BaseOfficeReaderActivity() {
    override fun showOptionsMenu() {
        // The fourth argument passes the current dark-mode setting into the item.
        viewModel.doc?.also { doc ->
            val darkMode = OptionModeItem(
                1,
                R.drawable.ic_dark_mode_disable,
                R.string.dark_mode,
                appPreferences.isDarkMode()
            )
            // With the Toggle state, dark mode changes arrive through onOptionToggled below.
            darkMode.state = OptionModeState.Toggle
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
            if (viewModel.doc?.fileKind == FileType.ExcelFileType.INSTANCE) {
                data.removeIf { it.id == 5L }
            }
            if (optionsDialog?.isVisible.value()) {
                optionsDialog?.dismiss()
                optionsDialog = null
            }
            optionsDialog =
                ActionBottomSheet.newInstance(doc.fileName, doc.filePath).apply {
                    this.optionItems = ArrayList(data)
                    this.isBookmarked = doc.isFavorite
                    this.onFavoriteClick = { isBookmarked ->
                        viewModel.isBookmarked(isBookmarked)
                        dismiss()
                    }
                    this.onOptionSelected = { option ->
                        dismiss()
                        onOptionSelected(option.id.toInt(), doc)
                    }
                    // The checked value is applied as given, unlike option 1 in the base class,
                    // which inverts the stored preference.
                    this.onOptionToggled = { isChecked ->
                        viewModel.updateDarkMode(isChecked)
                        dismiss()
                    }
                }
            analytics.logEvent("menu_view_office")
            optionsDialog?.show(supportFragmentManager, ActionBottomSheet::class.java.name)
        }
    }

    companion object {
        const val defaultMode = 0
    }
}
