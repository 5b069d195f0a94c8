/*
 * A click listener that holds adapter, item and binding as Any and casts them on each click to the
 * scan preview types.
 */
package app.language.flow

import android.view.View
import app.scanpreview.ScanPreviewAdapter
import com.elnetra.featuremain.databinding.ItemScanPreviewBinding
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

/**
 * A row's click; [kind] 2 is a scan preview page: in select mode the tap selects the page or lets
 * it go, and the adapter's onItemClick gets the pages now selected.
 */
class ViewClickHandler(
    private val adapter: Any,
    private val item: Any,
    private val binding: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = adapter as ScanPreviewAdapter
        // Outside select mode, a tap does nothing here.
        if (!adapter.selectMode) return
        val item = item as ScanImage
        // remove returns false when the page was not selected, and only then is it added, so one
        // tap toggles the page.
        if (!adapter.selectedItems.remove(item)) adapter.selectedItems.add(item)
        (binding as ItemScanPreviewBinding).ivSelect.isSelected = adapter.selectedItems.contains(item)
        // The whole current selection is passed on, not just the tapped page.
        adapter.onItemClick?.invoke2(adapter.selectedItems)
    }
}
