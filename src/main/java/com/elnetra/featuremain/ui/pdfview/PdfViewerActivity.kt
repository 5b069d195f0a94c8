/*
 * Specialises the shared PDF viewer screen with its own message and icon resources, toolbar
 * styling and options menu. The base viewer calls the overrides here. Messages appear as a
 * snackbar raised above both toolbar rows. One boolean flips the title colour, the selected state
 * of the toolbar icons and the dark-mode switch, and another shows or hides all six bottom-bar
 * actions together. Button taps and sheet choices become PdfViewerEvent values passed to
 * handleEvent, and the options sheet is rebuilt from the current file's name, path and favourite
 * flag each time it opens.
 */
package com.elnetra.featuremain.ui.pdfview

import app.filemanager.ui.ActionBottomSheet
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.model.OptionModeItem
import extensions.logEvent
import optionmode.OptionModeState
import res.R
import snackbar.SnackbarBuilder
import views.updateMargins
import views.setVisibleIf
import views.setOnClick

class PdfViewerActivity : BasePdfViewerActivity() {
    override fun getCopiedMessageRes() = R.string.pdf_edit_text_copied
    override fun getEditHintIconRes() = R.drawable.ic_apply_button_selected
    override fun getEditHintRes() = R.string.toast_dragging_over_text
    val handOverIconRes = R.drawable.ic_hand_over
    override fun getNoResultRes() = R.string.pdfview_text_search_no_result_try_again
    override fun getNoMoreResultRes() = R.string.pdfview_text_search_no_more_result_try_again

    /**
     * Left empty because setupListeners gives the search row a fixed 16dp start margin instead.
     */
    override fun updateSearchMarginStart() {}

    override fun showMessageWithIcon(
        iconRes: Int,
        text: String
    ) {
        with(binding) {
            // The snackbar sits above the toolbar row and the search row plus a 16dp gap. For
            // example, row heights of 144px and 120px with 16dp at 48px give a bottom margin of
            // 312px.
            val bottomMargin = toolbar.layoutToolbar.height + toolbar.layoutSearch.height + resources.getDimensionPixelSize(R.dimen._16dp)
            val margin = resources.getDimensionPixelSize(R.dimen._24dp)
            val builder = SnackbarBuilder(this@PdfViewerActivity, toolbar.ivBack)
            builder.messageView.text = text
            builder.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            builder.setBackground(R.drawable.bg_default_toast)
            builder.setMargins(margin, 0, margin, bottomMargin)
            builder.snackbar.show()
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        with(binding) {
            // True gives black title text and false gives white. The same flag drives the selected
            // state of the toolbar and edit icons and the checked state of the dark-mode switch.
            if (keepScreenOn) titleText.setTextColor(getColor(R.color.black))
            else titleText.setTextColor(getColor(R.color.white))
            titleText.isSelected = keepScreenOn
            ivEdit.isSelected = keepScreenOn
            toolbar.ivBack.isSelected = keepScreenOn
            toolbarEdit.ivUndo.isSelected = keepScreenOn
            toolbarEdit.ivRedo.isSelected = keepScreenOn
            boxShadow.child.isSelected = keepScreenOn
            darkModeSwitch.isChecked = keepScreenOn
            // The search row is deselected whichever way the flag goes.
            toolbar.layoutSearch.isSelected = false
        }
    }

    override fun setBottomBarVisible(visible: Boolean) {
        with(binding) {
            bottomToolbar.highlightButton.setVisibleIf(visible)
            bottomToolbar.noteButton.setVisibleIf(visible)
            bottomToolbar.shareButton.setVisibleIf(visible)
            bottomToolbar.copyButton.setVisibleIf(visible)
            bottomToolbar.deleteButton.setVisibleIf(visible)
            bottomToolbar.menuButton.setVisibleIf(visible)
        }
    }

    override fun setupListeners() {
        // The base listeners are registered first, then this screen adds its delete action and
        // margins.
        super.setupListeners()
        binding.bottomToolbar.deleteButton.setOnClick { handleEvent(PdfViewerEvent.DeleteEvent) }
        val margin = resources.getDimensionPixelSize(R.dimen._16dp)
        binding.toolbar.layoutSearch.updateMargins(start = margin)

        binding.tvPageIndex.updateMargins(end = margin)
    }

    override fun showOptionsSheet() {
        // Ids 1, 4, 5, 6 and 7 are what the option handler receives. Only the dark-mode entry is a
        // toggle, and its checked state is read from the saved preference.
        val options = arrayOf(
            OptionModeItem(1, R.drawable.ic_dark_mode_disable, R.string.dark_mode, isChecked = appPreferences.isDarkMode(), state = OptionModeState.Toggle),
            OptionModeItem(4, R.drawable.ic_go_to_page, R.string.pdfview_go_to_page),
            OptionModeItem(5, R.drawable.ic_pdfview_print, R.string.all_print),
            OptionModeItem(6, R.drawable.ic_delete, R.string.all_delete),
            OptionModeItem(7, R.drawable.ic_share, R.string.all_share),
        )
        val modeList = options.toMutableList()
        // A sheet that is still showing is dismissed and dropped first, so only one sheet is held
        // at a time.
        if (optionSheet?.isVisible.value()) {
            optionSheet?.dismiss()
            optionSheet = null
        }
        optionSheet = ActionBottomSheet.newInstance(viewModel.requirePdfFile().fileName, viewModel.requirePdfFile().filePath).apply {
            optionItems = ArrayList(modeList)
            isBookmarked = viewModel.requirePdfFile().isFavorite
            showBookmarkButton = true
            // After the toggle event, the sheet closes only if it is showing and the file now
            // reads as a favourite. Removing the favourite leaves the sheet open.
            onFavoriteClick = {
                handleEvent(PdfViewerEvent.ToggleFavoriteEvent)
                if (isVisible && viewModel.requirePdfFile().isFavorite) {
                    dismiss()
                }
            }
            // The sheet is dismissed before the chosen option's event is handled.
            onOptionSelected = {
                dismiss()
                handleEvent(PdfViewerEvent.OptionModeSelectEvent(it))
            }
            // The dark mode entry is the sheet's only switch.
            onOptionToggled = { handleEvent(PdfViewerEvent.OptionModeSelectEvent(options[0])) }
        }
        analytics.logEvent("menu_view")
        optionSheet?.show(supportFragmentManager, ActionBottomSheet::class.java.name)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
