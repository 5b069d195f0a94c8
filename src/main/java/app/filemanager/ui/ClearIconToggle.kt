package app.filemanager.ui

import views.ViewUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Toggles the clear and show-password icons from the current text; only the shown icon per branch
 * is changed.
 */
@AndroidEntryPoint(InputBottomSheet::class)
class ClearIconToggle : Hilt_ClearIconToggle() {

    override fun updateErrorVisibility(text: CharSequence?) {
        // Input type 2 also has a show-password icon; the clear icon then stays visible
        if (2 == inputType) {
            ViewUtils.setVisible(binding.ivShowPass, !text.isNullOrEmpty())
            ViewUtils.show(binding.ivClear)
        } else {
            ViewUtils.setVisible(binding.ivClear, !text.isNullOrEmpty())
        }
    }
}
