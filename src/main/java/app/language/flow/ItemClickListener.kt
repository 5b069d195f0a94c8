/*
 * Handles clicks for several list rows and sheets through one View.OnClickListener, picking the
 * branch from type and casting owner, item and extra to that branch's types. What the three fields
 * hold differs per type, so a wrong combination fails with a ClassCastException only when the
 * click happens. Most branches flip selection flags on model objects, copy them onto the views'
 * isSelected states and then call the adapter's or sheet's callback, mutating the adapters'
 * selection lists in place.
 */
package app.language.flow

import android.app.Activity
import android.view.View
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.j_2
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featurefirst.language.Language
import com.elnetra.featurefirst.language.LanguageAdapter
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import databinding.ItemLanguageBinding
import databinding.ItemLanguageFirstBinding
import app.filemanager.ui.RenamePdfSheet
import app.filemanager.ui.SortOption
import app.filemanager.ui.SortOptionSheet
import featurebinding.ItemCheckBinding
import featurebinding.ItemImageSelectBinding
import featurebinding.ItemPdfFileBinding
import featurebinding.ItemScanImageBinding
import files.FileUtils
import languagelist.LanguageListAdapter
import mediapicker.adapter.ImageSelectAdapter
import model.CheckableItem
import app.filemanager.PdfFileAdapter
import app.scanpreview.ScanPreviewAdapter
import selection.CheckableItemAdapter
import views.hide
import views.show
import java.io.File
import java.util.Locale

/** Shared click listener; [type] selects which kind of item click is handled. */
class ItemClickListener(
    val owner: Any,
    val item: Any,
    val extra: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Builds the language-list row listener by reordering its arguments: the adapter goes into
     * owner, the language into item and the binding into extra, which is what branch 1 casts.
     */
    constructor(language: Language, adapter: LanguageListAdapter, binding: ItemLanguageBinding) :
        this(adapter, language, binding, 1)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val binding = owner as ItemLanguageFirstBinding
                binding.fingerView.hide()
                val language = item as Language
                language.isShowFinger = false
                val adapter = extra as LanguageAdapter
                adapter.onItemClick?.invoke()
                // Clicking the already selected language stops after hiding the finger and calling
                // onItemClick; otherwise the old selection and any other shown finger are cleared
                // before this row is marked.
                if (!language.isSelected) {
                    val selectedIndex = adapter.currentList.indexOfFirst { it.isSelected }
                    if (selectedIndex >= 0) {
                        adapter.currentList[selectedIndex].isSelected = false
                        // Only the previously selected row gets a payload so it can rebind
                        // partially; this row's views are set directly below instead.
                        adapter.notifyItemChanged(selectedIndex, "PAYLOAD_UPDATE_FILE_NAME")
                    }
                    val fingerIndex = adapter.currentList.indexOfFirst { it.isShowFinger }
                    if (fingerIndex >= 0) {
                        adapter.currentList[fingerIndex].isShowFinger = false
                        adapter.notifyItemChanged(fingerIndex, "PAYLOAD_HIDE_FINGER_ANIM")
                    }
                    binding.layoutItem.isSelected = true
                    binding.checkView.isSelected = true
                    binding.nameView.isSelected = true
                    binding.localNameView.isSelected = true
                    language.isSelected = true
                }
            }
            1 -> {
                val language = item as Language
                // Selection is single: clearSelection resets the other rows before this one is
                // marked, and a second click on the selected row is ignored.
                if (!language.isSelected) {
                    val adapter = owner as LanguageListAdapter
                    adapter.onLanguageClick?.invoke()
                    adapter.clearSelection()
                    val binding = extra as ItemLanguageBinding
                    binding.layoutItem.isSelected = true
                    binding.radioSelect.isSelected = true
                    language.isSelected = true
                }
            }
            2 -> {
                val adapter = owner as ScanPreviewAdapter
                if (adapter.isSelectMode) {
                    val selected = adapter.selectedImages
                    val image = item as ScanImage
                    val index = selected.indexOf(image)
                    if (index == -1) {
                        selected.add(image)
                    } else {
                        selected.removeAt(index)
                    }
                    (extra as ItemScanImageBinding).checkView.isSelected = index == -1
                    adapter.selectionListener?.onSelectionChanged(selected)
                }
            }
            3 -> {
                val checkable = owner as CheckableItem
                checkable.isChecked = !checkable.isChecked
                val binding = item as ItemCheckBinding
                binding.checkView.isSelected = checkable.isChecked
                binding.layoutItem.isSelected = checkable.isChecked
                (extra as CheckableItemAdapter).checkListener?.onCheckChanged(checkable)
            }
            4 -> {
                val image = owner as Image
                val adapter = item as ImageSelectAdapter
                // A missing file is only reported through onInvalidImage and leaves the selection
                // unchanged.
                if (!FileUtils.exists(image.path)) {
                    adapter.onInvalidImage?.invoke()
                } else {
                    var selectIndex = -1
                    val index = adapter.selectedImages.indexOf(image)
                    val selected = adapter.selectedImages
                    if (index == -1) {
                        selected.add(image)
                        // The new entry takes the last slot, e.g. with two images already selected
                        // it gets 2; a removal leaves -1 for updateSelectIndex.
                        selectIndex = selected.size - 1
                    } else {
                        selected.removeAt(index)
                    }
                    ImageSelectAdapter.updateSelectIndex(extra as ItemImageSelectBinding, selectIndex)
                    // Every row gets the payload so all rows can refresh their select state after
                    // the list changed.
                    adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
                    adapter.selectionListener?.onSelectionChanged(selected)
                }
            }
            5 -> s1_2.T(owner as s1_2, item as Activity, extra as j_2, view)
            6 -> {
                val dialog = owner as RenamePdfSheet
                val newName = dialog.binding.etFileName.text.toString().trim()
                // An unchanged name closes the sheet without the clash check or onRename.
                if (newName == item as String) {
                    dialog.dismiss()
                } else {
                    val name = File(dialog.pdfFile.path).name
                    val extension = name.substringAfterLast('.', "")
                    // extra is prepended as-is, e.g. extra "/docs/", new name "plan" and old file
                    // "report.pdf" give "/docs/plan.pdf"; an old name without a dot gives an empty
                    // extension.
                    val newPath = extra as String + newName + "." + extension
                    val files = dialog.fileLoaderManager.getPdfFiles()
                    // A file with the same path (ignoring case) already exists
                    if (files.any { it.path.lowercase(Locale.ROOT) == newPath.lowercase(Locale.ROOT) }) {
                        // On a clash the error text shows, the sheet stays open and onRename is
                        // skipped.
                        dialog.binding.tvError.show()
                        return
                    }
                    dialog.onRename?.invoke(dialog.pdfFile, newPath)
                }
            }
            7 -> {
                val option = item as SortOption
                val sheet = owner as SortOptionSheet
                sheet.sortType = option.sortType
                option.checkView.isSelected = true
                val options = extra as ArrayList<SortOption>
                // Works like a radio group: options are compared by equality, so only the clicked
                // option stays checked.
                options.filter { it != option }.forEach { it.checkView.isSelected = false }
            }
            else -> {
                (owner as ItemPdfFileBinding).indicatorView.hide()
                // Reached for any type not matched above; after the indicator is hidden,
                // onItemClick gets the file with true, then onAfterItemClick runs.
                val adapter = item as PdfFileAdapter
                adapter.onItemClick?.invoke(extra as PdfFile, true)
                adapter.onAfterItemClick?.invoke()
            }
        }
    }
}
