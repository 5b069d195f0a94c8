/*
 * Builds a bottom sheet that shows a file's title and path, a file-type icon, a bookmark button
 * and a list of option rows, and reports the user's choices through callback properties. Callers
 * fill optionItems, isBookmarked, showBookmarkButton and the callbacks before the sheet is shown.
 * bindListeners creates the list adapter and wires the clicks, and setupViews then fills the views
 * from those fields. Row taps and switch toggles go from the adapter straight to onOptionSelected
 * and onOptionToggled. A bookmark tap only requests a change: the holder updates isBookmarked and
 * then calls showBookmarkToast to confirm it.
 */
package app.filemanager.ui

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import views.ViewUtils
import app.screen2.FragmentArgumentDelegate
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetActionBinding
import com.elnetra.featuremain.model.OptionModeItem
import app.util.autoCleared
import app.files.isExcel
import app.files.isPpt
import app.files.isWord
import views.isTablet
import views.setVisibleIf
import lifecycle.FragmentBindingDelegate
import lanrevik.ui.BaseInputSheet
import snackbar.SnackbarBuilder

abstract class ActionBottomSheet : BaseInputSheet(
    R.layout.bottom_sheet_action,
    2,
) {
    /**
     * Called with the tapped row; when null, taps on normal rows are ignored.
     */
    var onOptionSelected: ((OptionModeItem) -> Unit)? = null
    private var optionAdapter: ActionCommonSelectAdapter by autoCleared()
    /**
     * Read only in setupViews, so the items must be in place before the views are set up.
     */
    var optionItems = ArrayList<OptionModeItem>()
    var isBookmarked = false
    /**
     * Receives the opposite of the current isBookmarked, which is the state the user asks for;
     * isBookmarked itself is not changed by the tap.
     */
    var onFavoriteClick: ((isBookmarked: Boolean) -> Unit)? = null

    final override val binding: BottomSheetActionBinding by FragmentBindingDelegate(ActionBindingFactory())

    /**
     * title and subTitle are stored through the argument delegates. subTitle is both the path
     * shown under the title and the name tested to pick the file-type icon.
     */
    var title by FragmentArgumentDelegate<String>()
    var subTitle by FragmentArgumentDelegate<String>()
    var showBookmarkButton = true

    var onOptionToggled: ((isChecked: Boolean) -> Unit)? = null

    open fun showBookmarkToast() {
        // Icon, message and background all follow isBookmarked, so it must already hold the new
        // state when this runs, e.g. true right after a bookmark was added.
        val iconBookmark = if (isBookmarked) {
            R.drawable.ic_active_favorite_white
        } else {
            R.drawable.ic_remove_favorite_white
        }
        val message = getString(
            if (isBookmarked) {
                R.string.add_to_bookmarks
            } else {
                R.string.remove_bookmarks
            }
        )

        val snackbar = SnackbarBuilder(
            requireContext(), binding.root
        )
        snackbar.messageView.text = message
        // The vertical offset is the sheet content's height plus the 16dp dimension, e.g. 300 px +
        // 48 px = 348 px, so the offset grows with the sheet.
        val height = binding.layoutRoot.height
        snackbar.setPosition(
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            vOffset = resources.getDimensionPixelSize(R.dimen._16dp) + height
        )

        if (isBookmarked) {
            snackbar.setBackground(R.drawable.bg_bookmark_toast)
        } else {
            snackbar.setBackground(R.drawable.bg_default_toast)
        }
        snackbar.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconBookmark, 0, 0, 0)

        snackbar.snackbar.show()
    }

    final override fun setupViews() {
        // Direction is set explicitly from the locale's layout direction, so a title or path that
        // starts with characters of the other direction still aligns with the rest of the UI.
        val textDirection = if (ViewUtils.isRtl(requireContext())) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
        binding.tvTitle.textDirection = textDirection
        binding.tvFilePath.textDirection = textDirection

        binding.tvTitle.text = title
        binding.tvFilePath.text = subTitle

        // optionAdapter is created in bindListeners, so this step relies on bindListeners having
        // run before setupViews.
        optionAdapter.submitList(optionItems)

        binding.ivBookmark.isSelected = isBookmarked
        binding.ivBookmark.setVisibleIf(showBookmarkButton)
    }

    final override fun bindListeners() {
        // Checks run in order and the first match wins; a subTitle that matches none of them gets
        // the PDF icon.
        val idIcon = when {
            subTitle.isWord() -> R.drawable.ic_word
            subTitle.isExcel() -> R.drawable.ic_excel
            subTitle.isPpt() -> R.drawable.ic_ppt
            else -> R.drawable.ic_pdf
        }
        binding.ivIcon.setImageResource(idIcon)

        optionAdapter = ActionCommonSelectAdapter(
            appExecutors,
            OptionModeDiffCallback()
        )
        // Stable ids keep rows matched to their items across updates, which requires the adapter's
        // item ids to be unique within optionItems.
        optionAdapter.setHasStableIds(true)
        optionAdapter.onItemClick = { item ->
            onOptionSelected?.invoke(item)
        }
        optionAdapter.onItemToggle = { isChecked ->
            onOptionToggled?.invoke(isChecked)
        }

        binding.rcAction.adapter = optionAdapter
        // Tablets show the options in two columns; other devices use a single vertical list.
        val layoutManager = if (requireActivity().isTablet()) {
            GridLayoutManager(requireContext(), 2)
        } else {
            LinearLayoutManager(requireContext())
        }
        binding.rcAction.layoutManager = layoutManager
        // With no item animator, a rebound row updates in place without the default change
        // animation.
        binding.rcAction.itemAnimator = null

        binding.ivBookmark.setOnClickListener {
            onFavoriteClick?.invoke(!isBookmarked)
        }
    }

    companion object {
        /**
         * Returns a BookmarkToastFragment with title and subTitle set through the argument
         * delegates; the other fields and callbacks still have to be set by the caller.
         */
        fun newInstance(title: String, subTitle: String) =
            BookmarkToastFragment().apply {
                this.title = title
                this.subTitle = subTitle
            }
    }

    /**
     * Binds to the fragment's existing root view, so the binding can only be obtained after the
     * view has been created.
     */
    private class ActionBindingFactory : Function1<Fragment, BottomSheetActionBinding> {
        override fun invoke(fragment: Fragment): BottomSheetActionBinding = BottomSheetActionBinding.bind(fragment.requireView())
    }
}
