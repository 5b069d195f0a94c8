/*
 * Wires a SortBottomSheet's rows as a single-choice group. Tapping a row clears every check mark
 * and then selects its own, and the row matching currentSortTypeState starts checked. Apply goes
 * through saveAndDismiss, while Cancel only dismisses.
 */
package app.filemanager.ui

import app.clicks.DebouncedClick

class SortOptionSheet : SortBottomSheet() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun applySort(sortOptions: ArrayList<SortOption>) {
        sortOptions.forEach { option ->
            option.layoutRoot.setOnClickListener {
                // Clearing every row before selecting the tapped one keeps at most one row
                // checked.
                sortOptions.forEach { sortOption ->
                    sortOption.ivChecked.isSelected = false
                }
                option.ivChecked.isSelected = true
            }
        }

        // If no row matches, none starts checked; if several share the same type, only the first
        // is marked.
        sortOptions.find { it.sortType == currentSortTypeState }?.ivChecked?.isSelected = true

        DebouncedClick.of(binding.btnApply).onClick {
            saveAndDismiss()
        }
        DebouncedClick.of(binding.btnCancel).onClick {
            dismiss()
        }
    }
}
