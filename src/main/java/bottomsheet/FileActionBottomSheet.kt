/*
 * Opens the action sheet of one file and reports the chosen option to onAction as its id converted
 * to Int. options reads and writes the base's optionItems. The selection callback is installed at
 * construction and reads onAction only when an option is picked, so onAction can be set later;
 * while it is null, a choice is dropped.
 */
package bottomsheet

import app.filemanager.ui.ActionBottomSheet
import com.elnetra.featuremain.model.OptionModeItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Action sheet of one file that reports the chosen option by its id.
 */
@AndroidEntryPoint(ActionBottomSheet::class)
class FileActionBottomSheet : Hilt_FileActionBottomSheet() {

    var options: ArrayList<OptionModeItem>
        get() = optionItems
        set(value) {
            optionItems = value
        }

    var onAction: ((Int) -> Unit)? = null

    init {
        onOptionSelected = { item -> onAction?.invoke(item.id.toInt()) }
    }

    companion object {
        fun newInstance(title: String, subTitle: String) =
            FileActionBottomSheet().apply {
                this.title = title
                this.subTitle = subTitle
            }
    }
}
