package app.filemanager

import com.elnetra.featuremain.databinding.ItemPdfFileBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Outside selection mode a tap opens the file. In selection mode without circle checkboxes it
 * toggles membership in selectedFiles; with circle checkboxes it is passed to onItemClick.
 * Both selection paths stop if updateLockState returns false.
 */
suspend fun PdfFileAdapter.ToggleSelectionCoroutine(
            index: Int,
            file: PdfFile,
            binding: ItemPdfFileBinding
        ) {
            if (!selectionMode || !circleCheckboxes) {
                if (!selectionMode) {
                    onItemClickOpen(file)
                    selectionTracker?.invoke()
                    return
                }

                val permissionGranted = updateLockState(index, file)
                if (!permissionGranted) return
                val indexOf = selectedFiles.indexOf(file)
                if (indexOf == -1) {
                    selectedFiles.add(file)
                } else {
                    selectedFiles.removeAt(indexOf)
                }
                // The check mark is set when the file was just added, that is, when it was absent
                // before.
                binding.selectBox.isSelected = indexOf == -1
                onSelectionChanged?.invoke(selectedFiles)
                return
            }

            val permissionGranted = updateLockState(index, file)
            if (!permissionGranted) return
            onItemClick?.invoke(file)
        }
