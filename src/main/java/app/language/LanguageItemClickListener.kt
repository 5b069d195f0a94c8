package app.language

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetra.featurefirst.language.LanguageGroupModel
import com.elnetra.featurefirst.language.Language
import databinding.ItemLanguageGroupBinding
import databinding.ItemLanguageV2Binding
import languageitem.LanguageListItem
import views.hide
import views.show

class LanguageItemClickListener(private val owner: LanguageV2Adapter, private val item: LanguageListItem, private val holder: ViewBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // kind 0 is a group header; the group callback fires before expansion is toggled.
                owner.onGroupClick?.invoke()
                val item = item as LanguageGroupModel
                val expanded = item.isExpanded
                item.isExpanded = !item.isExpanded
                with(holder as ItemLanguageGroupBinding) {
                    // The old state decides: an expanded group collapses to show "more", a
                    // collapsed one shows its primary and secondary views.
                    if (expanded) {
                        vPrimaryGroup.hide()
                        vSecondaryGroup.hide()
                        vMoreGroup.show()
                    } else {
                        vPrimaryGroup.show()
                        vSecondaryGroup.show()
                        vMoreGroup.hide()
                    }
                }
            }
            else -> {
                // The item callback fires on every tap, even on an already checked language.
                owner.onItemClick?.invoke()
                val item = item as Language
                // Tapping the checked language changes nothing else.
                if (!item.isChecked) {
                    // Unselect whichever group or item is currently selected
                    val selectedIndex = owner.currentList.indexOfFirst { it.isSelected() }
                    if (selectedIndex >= 0) {
                        val selected = owner.currentList[selectedIndex]
                        selected.unselect()
                        // Groups and items use different payload strings so the adapter can clear
                        // the right views.
                        if (selected is LanguageGroupModel) {
                            owner.notifyItemChanged(selectedIndex, "PAYLOAD_UNSELECT_GROUP")
                        } else {
                            owner.notifyItemChanged(selectedIndex, "PAYLOAD_UNSELECT_ITEM")
                        }
                    }
                    // The tapped row is marked directly instead of via notify, avoiding a rebind.
                    with(holder as ItemLanguageV2Binding) {
                        root.isSelected = true
                        tvPrimary.isSelected = true
                    }
                    item.isChecked = true
                }
            }
        }
    }
}
