/*
 * Base for the sort picker: it pairs six rows with sort types, lets a subclass wire up their
 * selection in applySort, and reports the checked row's type through sortCallback in
 * saveAndDismiss. The starting type is stored as a fragment argument by getInstance, which builds
 * a SortOptionSheet.
 */
package app.filemanager.ui

import androidx.fragment.app.Fragment
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.R
import com.elnetra.featuremain.constant.SortType
import com.elnetra.featuremain.databinding.BottomSheetSortBinding
import extensions.viewBinding
import lanrevik.ui.BaseInputSheet

abstract class SortBottomSheet : BaseInputSheet(R.layout.bottom_sheet_sort) {
    /**
     * When null, saving still closes the sheet but reports nothing.
     */
    var sortCallback: ((SortType) -> Unit)? = null
    /**
     * Set by getInstance before the sheet is shown; subclasses read it back through
     * currentSortTypeState.
     */
    private var currentSortType by FragmentArgumentDelegate2<SortType>()

    val currentSortTypeState: SortType get() = currentSortType

    /**
     * Empty until setupViews runs, so an earlier call to saveAndDismiss finds no row and only
     * dismisses.
     */
    private var sortOptions: ArrayList<SortOption> = arrayListOf()

    override val binding by viewBinding { fragment: Fragment ->
        BottomSheetSortBinding.bind(fragment.requireView())
    }

    override fun setupViews() {
        // Each row pairs its tappable layout, its check image and its sort type; this order is the
        // order that find scans in saveAndDismiss.
        val options = arrayListOf(
            SortOption(
                binding.layoutSortNewToOld, binding.ivNewToOldSelected, SortType.SortNewFirst
            ),
            SortOption(
                binding.layoutSortOldToNew, binding.ivOldToNewSelected, SortType.SortOldFirst
            ),
            SortOption(
                binding.layoutSortAToZ,
                binding.ivAToZSelected,
                SortType.SortAToZ,
            ),
            SortOption(
                binding.layoutSortZToA,
                binding.ivZToASelected,
                SortType.SortZToA,
            ),
            SortOption(
                binding.layoutSortLargeToSmall,
                binding.ivLargeToSmallSelected,
                SortType.SortSizeDesc,
            ),
            SortOption(
                binding.layoutSortSmallToLarge,
                binding.ivSmallToLargeSelected,
                SortType.SortSizeAsc,
            )
        )

        sortOptions = options
        // The rows are stored before the subclass wires them, so that saveAndDismiss checks the
        // same rows.
        applySort(options)
    }

    abstract fun applySort(options: ArrayList<SortOption>)

    /** Hands the checked row's sort type to [sortCallback], then closes the sheet. */
    fun saveAndDismiss() {
        // Selection is read from each check image's isSelected flag, which the subclass must keep
        // up to date; if two rows are selected, the earlier one in the list wins.
        sortOptions.find { it.ivChecked.isSelected }?.let { sortCallback?.invoke(it.sortType) }
        dismiss()
    }

    companion object {
        /** The sort sheet, opened on the current sort type. */
        fun getInstance(sortType: SortType): SortBottomSheet {
            // Example: getInstance(SortType.SortAToZ) returns a SortOptionSheet whose
            // currentSortTypeState is SortAToZ.
            val sheet: SortBottomSheet = SortOptionSheet()
            sheet.currentSortType = sortType
            return sheet
        }
    }
}
