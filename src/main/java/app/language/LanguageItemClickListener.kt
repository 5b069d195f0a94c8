/*
 * Handles a click on a row owned by LanguageAdapter2, and kind picks the path: 0 opens or closes a
 * group, while any other value selects a language. Both paths first call the owner's optional
 * callback. They then change the model and the bound views directly, and redraw only the affected
 * rows through payload notifications.
 */
package app.language

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetra.featurefirst.language.LanguageGroupModel
import com.elnetra.featurefirst.language.Language
import app.language.flow.ScreenCallbacks
import com.elnetra.featurefirst.databinding.ItemLanguageGroupBinding
import com.elnetra.featurefirst.databinding.ItemLanguageV2Binding
import views.hide
import views.show

class LanguageItemClickListener(private val owner: LanguageAdapter2, private val item: ScreenCallbacks, private val holder: ViewBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.groupActions?.invoke()
                val item = item as LanguageGroupModel
                // The state before the toggle picks the views. A group that was open hides its
                // primary and secondary groups and shows the more view, and a closed group does
                // the reverse.
                val expanded = item.isExpanded
                item.isExpanded = !item.isExpanded
                with(holder as ItemLanguageGroupBinding) {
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
                // The group row is drawn again in place, opened or closed.
                owner.notifyItemChanged(owner.currentList.indexOf(item), "PAYLOAD_TOGGLE_GROUP")
            }
            else -> {
                owner.languageActions?.invoke()
                val item = item as Language
                // Clicking a language that is already flagged does nothing past the callback.
                if (!item.flagged) {
                    // Unselect whichever group or item is currently selected
                    val selectedIndex = owner.currentList.indexOfFirst { it.isReady() }
                    if (selectedIndex >= 0) {
                        val selected = owner.currentList[selectedIndex]
                        // finishFlow runs on the old selection, and its type then picks the group
                        // or the item unselect payload.
                        selected.finishFlow()
                        if (selected is LanguageGroupModel) {
                            owner.notifyItemChanged(selectedIndex, "PAYLOAD_UNSELECT_GROUP")
                        } else {
                            owner.notifyItemChanged(selectedIndex, "PAYLOAD_UNSELECT_ITEM")
                        }
                    }
                    // The clicked row gets its selected look at once here, with no notify for its
                    // own position.
                    with(holder as ItemLanguageV2Binding) {
                        root.isSelected = true
                        tvPrimary.isSelected = true
                    }
                    item.flagged = true
                }
            }
        }
    }
}
