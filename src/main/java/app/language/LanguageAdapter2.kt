/*
 * Shows a flat list that mixes expandable language groups with single languages, using one view
 * type for each. Each group row hosts its own nested LanguageAdapter, and the nested lists all
 * share one recycled view pool. When a language is picked inside a group, selectGroup unpicks
 * whichever entry was picked before. It does this through payload updates that onBindViewHolder
 * turns into small view changes instead of a full rebind. Row clicks go to
 * LanguageItemClickListener with code 0 for groups and 1 for single languages.
 */
package app.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import views.hide
import views.show
import app.language.flow.ScreenCallbacks
import app.threading.AppExecutors
import com.elnetra.featurefirst.databinding.ItemLanguageGroupBinding
import com.elnetra.featurefirst.databinding.ItemLanguageV2Binding
import com.elnetra.featurefirst.language.Language
import com.elnetra.featurefirst.language.LanguageGroupModel

class LanguageAdapter2(
    private val appExecutors: AppExecutors
) : BaseBindingAdapter<ScreenCallbacks, ViewBinding>(appExecutors, LanguageGroupDiffCallback()) {

    /**
     * Handed to every nested RecyclerView, so child rows that leave one group's list can be reused
     * by another group's list.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    var groupActions: LanguageActions? = null
    /**
     * Invoked at the start of every selectGroup call, before the earlier pick is cleared.
     */
    var languageActions: LanguageActions? = null

    /**
     * Anything that is not a LanguageGroupModel is treated as a child row, so it is inflated as
     * ItemLanguageV2Binding.
     */
    override fun getItemViewType(i: Int): Int {
        return if (getItem(i) is LanguageGroupModel) {
            TYPE_LANGUAGE_GROUP
        } else {
            TYPE_LANGUAGE_CHILD
        }
    }

    override fun getItemId(i: Int): Long {
        val item = getItem(i)
        // The id is the title's String hash widened to Long, so it stays the same across list
        // updates only while the title stays the same.
        return item.getTitle().hashCode().toLong()
    }

    override fun bindItem(binding: ViewBinding, item: ScreenCallbacks, holder: BindingViewHolder) {
        if (binding is ItemLanguageGroupBinding) {
            val groupModel = item as LanguageGroupModel
            binding.apply {
                // Inner adapter for children
                val nestedAdapter = rvLanguage.adapter as LanguageAdapter
                // The handler is replaced on each bind, so a recycled holder always reports the
                // group it currently shows.
                nestedAdapter.selectionHandler = { selectGroup(item) }
                nestedAdapter.submitList(groupModel.childLanguages)

                ivFlag.setImageResource(groupModel.flagResId)
                ivFlagGroup.setImageResource(groupModel.flagGroupResId)
                tvPrimary.text = groupModel.displayName

                // An expanded group shows its divider and child list and hides the group flag, and
                // a collapsed group does the reverse.
                val isSubSelected = groupModel.isExpanded
                if (isSubSelected) {
                    line.show()
                    rvLanguage.show()
                    ivFlagGroup.hide()
                } else {
                    line.hide()
                    rvLanguage.hide()
                    ivFlagGroup.show()
                }

                root.setOnClickListener(
                    LanguageItemClickListener(
                        this@LanguageAdapter2,
                        item,
                        binding,
                        0
                    )
                )
            }
        } else if (binding is ItemLanguageV2Binding) {
            val language = item as Language
            binding.apply {
                // Only a YesAnswer flips the whole row to right-to-left, and any other answer
                // gives left-to-right.
                val isRtl = language.getAnswer() is Language.YesNo.YesAnswer
                root.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

                ivFlag.setImageResource(language.flagResId)
                // The same flagged value drives all three views so their selected-state drawables
                // stay in step.
                root.isSelected = language.flagged
                tvPrimary.isSelected = language.flagged
                radioButton.isSelected = language.flagged
                tvPrimary.text = language.displayName

                root.setOnClickListener(
                    LanguageItemClickListener(
                        this@LanguageAdapter2,
                        item,
                        binding,
                        1
                    )
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return if (viewType == TYPE_LANGUAGE_GROUP) {
            ItemLanguageGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Fixed size is off because the nested list's height changes as groups expand and
                // collapse.
                rvLanguage.setHasFixedSize(false)
                rvLanguage.layoutManager = LinearLayoutManager(root.context)
                rvLanguage.itemAnimator = DefaultItemAnimator()
                val nestedAdapter = LanguageAdapter(appExecutors, LanguageItemDiffCallback())
                // Stable ids let the nested list keep track of child rows across submitList calls.
                nestedAdapter.setHasStableIds(true)
                rvLanguage.adapter = nestedAdapter
                rvLanguage.setRecycledViewPool(viewPool)
            }
        } else {
            ItemLanguageV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, i: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked, and each cast assumes the payload was sent to a row
        // of the matching type, as selectGroup does. Any other payload, or none, falls through to
        // a full bind in the base class.
        if (payloads.getOrNull(0) == "PAYLOAD_UNSELECT_ITEM") {
            (holder.binding as ItemLanguageV2Binding).apply {
                root.isSelected = false
                tvPrimary.isSelected = false
                radioButton.isSelected = false
            }
        } else if (payloads.getOrNull(0) == "PAYLOAD_UNSELECT_GROUP") {
            val binding = holder.binding as ItemLanguageGroupBinding
            (binding.rvLanguage.adapter as LanguageAdapter).clearSelection()
        } else {
            super.onBindViewHolder(holder, i, payloads)
        }
    }

    /**
     * A language of [group] was picked: the entry picked before is unpicked (and redrawn, unless
     * it is this group), then the group counts as picked.
     */
    private fun selectGroup(group: ScreenCallbacks) {
        languageActions?.invoke()
        // This finds the first entry whose isReady() is true, and -1 means nothing was picked, so
        // nothing is unpicked. Example: with [group A, language B ready, group C], picking in C
        // gives selected = 1, so B gets PAYLOAD_UNSELECT_ITEM and C is marked.
        val selected = currentList.indexOfFirst { it.isReady() }
        if (selected >= 0) {
            val old = currentList[selected]
            // finishFlow runs on the old entry even when it is the same group that is being picked
            // again.
            old.finishFlow()
            if (old is LanguageGroupModel) {
                if (old != group) notifyItemChanged(selected, "PAYLOAD_UNSELECT_GROUP")
            } else {
                notifyItemChanged(selected, "PAYLOAD_UNSELECT_ITEM")
            }
        }
        (group as LanguageGroupModel).isSelected = true
    }

    companion object {
        private const val TYPE_LANGUAGE_GROUP = 1
        private const val TYPE_LANGUAGE_CHILD = 2
    }
}
