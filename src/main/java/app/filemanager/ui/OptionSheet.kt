/*
 * Bottom sheet that lists options under a title, with the entry at selectedPos checked.
 * initListeners creates the adapter and marks the checked item. initViews then reads that adapter
 * to submit options, so initListeners must have run first. Item clicks go to a DispatchHandler
 * bound to this sheet. The dialog is a FullWidthDialog; on tablets the layout and sheet behaviour
 * are both held to half the screen width.
 */
package app.filemanager.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetOptionBinding
import com.elnetra.featuremain.model.OptionModeItem

import app.util.autoCleared
import app.display.ScreenUtils
import app.screen2.FragmentArgumentDelegate2
import app.ui.DispatchHandler
import app.scanpreview.PreviewResultHandler
import views.ViewUtils
import lanrevik.ui.BaseInputSheet
import lifecycle.FragmentBindingDelegate

class OptionSheet : BaseInputSheet(R.layout.bottom_sheet_option, 10) {

    companion object

    override val binding: BottomSheetOptionBinding by FragmentBindingDelegate(BindingFactory())
    /**
     * Assigned again in initListeners each time that method runs.
     */
    private var optionAdapter: OptionModeAdapter by autoCleared()
    var title: String by FragmentArgumentDelegate2()
    var selectedPos: Int by FragmentArgumentDelegate2()
    var resultHandler: PreviewResultHandler? = null
    /**
     * Unlike title and selectedPos, kept in a plain field rather than fragment arguments.
     */
    var options: ArrayList<OptionModeItem> = arrayListOf()

    override fun initViews() {
        if (ViewUtils.isTablet(requireActivity())) {
            binding.rootBottomSheet.layoutParams.apply { width = ScreenUtils.getScreenWidth(requireActivity()) / 2 }
        }

        binding.tvTitle.text = title
        optionAdapter.submitItems(options)
    }

    override fun onStart() {
        super.onStart()
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        // Opens fully expanded rather than at peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Same half-width limit as initViews, applied to the behaviour as well.
        if (ViewUtils.isTablet(requireActivity())) behavior.maxWidth = ScreenUtils.getScreenWidth(requireActivity()) / 2
    }

    override fun initListeners() {
        optionAdapter = OptionModeAdapter(resourceProvider.value, OptionDiffCallback()).apply {
            onItemClick = DispatchHandler(this@OptionSheet, 14)
        }

        binding.rvOption.apply {
            adapter = optionAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // No item animations, so check-state changes redraw without animating.
            itemAnimator = null
            // Only the item at selectedPos is checked, e.g. selectedPos 1 checks only the second
            // item; an index out of range, like -1, leaves all items unchecked.
            for ((index, item) in this@OptionSheet.options.withIndex()) {
                item.isChecked = index == selectedPos
            }
        }
    }

    /**
     * Passes this sheet so the dialog can reach the activity for its tablet check.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = FullWidthDialog(this, requireContext(), theme)

    class BindingFactory : (Fragment) -> BottomSheetOptionBinding {
        override fun invoke(fragment: Fragment): BottomSheetOptionBinding {
            return BottomSheetOptionBinding.bind(fragment.requireView())
        }
    }
}
