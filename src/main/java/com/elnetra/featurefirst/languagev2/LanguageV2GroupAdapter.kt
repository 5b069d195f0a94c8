package com.elnetra.featurefirst.languagev2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.language.flow.ScreenCallbacks
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ItemLanguageBinding
import com.elnetra.featurefirst.databinding.ItemLanguageGroupBinding
import com.elnetra.featurefirst.language.Language
import com.elnetra.featurefirst.language.LanguageGroupModel
import java.util.Locale

/**
 * The rows of the second language screen: language groups, which open to list their regional
 * variants, and single languages. One language is picked at a time, anywhere in the list; a
 * group counts as picked while one of its variants is.
 */
class LanguageV2GroupAdapter : ListAdapter<ScreenCallbacks, RecyclerView.ViewHolder>(DIFF) {

    /** Called with the language just picked. */
    var onItemClick: ((Language) -> Unit)? = null

    // Group rows share one pool for their variant rows.
    private val childPool = RecyclerView.RecycledViewPool()

    private class GroupHolder(val binding: ItemLanguageGroupBinding, val children: ChildAdapter) :
        RecyclerView.ViewHolder(binding.root)

    private class LanguageHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LanguageGroupModel) TYPE_GROUP else TYPE_LANGUAGE

    /** Group and language ids are kept apart, as a group shares its code with a language. */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        val key = if (item is LanguageGroupModel) "group:" + item.languageCode else item.title
        return key.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_GROUP) {
            val binding = ItemLanguageGroupBinding.inflate(inflater, parent, false)
            val children = ChildAdapter()
            binding.rvChildren.layoutManager = LinearLayoutManager(parent.context)
            binding.rvChildren.setRecycledViewPool(childPool)
            binding.rvChildren.adapter = children
            GroupHolder(binding, children).also { holder ->
                binding.layoutGroupHeader.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) toggle(position)
                }
            }
        } else {
            val binding = ItemLanguageBinding.inflate(inflater, parent, false)
            LanguageHolder(binding).also { holder ->
                binding.root.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) select(getItem(position) as Language)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupHolder -> {
                val group = getItem(position) as LanguageGroupModel
                with(holder.binding) {
                    ivFlag.setImageResource(group.flagResId)
                    ivFlagGroup.setImageResource(group.flagGroupResId)
                    tvPrimary.text = group.displayName
                    tvPrimary.setTextColor(textColor(root, group.isSelected))
                    ivHint.visibility = if (group.isShowFingerAnim) View.VISIBLE else View.GONE
                    // Open groups list their variants and drop the small group flag.
                    val open = group.isExpanded
                    line.visibility = if (open) View.VISIBLE else View.GONE
                    rvChildren.visibility = if (open) View.VISIBLE else View.GONE
                    ivFlagGroup.visibility = if (open) View.GONE else View.VISIBLE
                    ivExpand.rotation = if (open) 180f else 0f
                }
                holder.children.submitList(group.childLanguages)
                holder.children.notifyDataSetChanged()
            }
            is LanguageHolder -> bindLanguage(holder.binding, getItem(position) as Language)
        }
    }

    /** The picked language, if any. */
    fun selectedLanguage(): Language? = currentList.firstNotNullOfOrNull {
        when (it) {
            is LanguageGroupModel -> it.selectedLanguage()
            is Language -> it.takeIf { language -> language.flagged }
            else -> null
        }
    }

    /** Picks [language], unpicking any other and dropping the hint. */
    fun select(language: Language) {
        if (language.flagged) return
        currentList.forEachIndexed { index, item ->
            var changed = false
            when (item) {
                is LanguageGroupModel -> {
                    changed = item.isSelected || item.isShowFingerAnim || language in item.childLanguages
                    item.childLanguages.forEach { it.flagged = it === language }
                    item.isSelected = language in item.childLanguages
                    item.setLoading(false)
                }
                is Language -> {
                    changed = item.flagged || item.checked || item === language
                    item.flagged = item === language
                    item.setLoading(false)
                }
            }
            if (changed) notifyItemChanged(index)
        }
        onItemClick?.invoke(language)
    }

    private fun toggle(position: Int) {
        val group = getItem(position) as LanguageGroupModel
        group.isExpanded = !group.isExpanded
        notifyItemChanged(position)
    }

    private fun bindLanguage(binding: ItemLanguageBinding, language: Language) {
        binding.root.layoutDirection = if (language.getAnswer() is Language.YesNo.YesAnswer) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        binding.ivFlag.setImageResource(language.flagResId)
        binding.tvPrimary.text = language.displayName
        binding.tvSecondary.text = Locale.forLanguageTag(language.code).displayName
        binding.ivHint.visibility = if (language.checked) View.VISIBLE else View.GONE
        binding.root.isSelected = language.flagged
        binding.tvPrimary.isSelected = language.flagged
        binding.radioButton.isSelected = language.flagged
        binding.tvPrimary.setTextColor(textColor(binding.root, language.flagged))
    }

    private fun textColor(view: View, selected: Boolean): Int =
        ContextCompat.getColor(view.context, if (selected) R.color.language_accent else R.color.language_text_primary)

    /** The variant rows inside a group row. */
    private inner class ChildAdapter : ListAdapter<Language, LanguageHolder>(CHILD_DIFF) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
            val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LanguageHolder(binding).also { holder ->
                binding.root.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) select(getItem(position))
                }
            }
        }

        override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
            bindLanguage(holder.binding, getItem(position))
        }
    }

    private companion object {
        const val TYPE_GROUP = 1
        const val TYPE_LANGUAGE = 2

        val DIFF = object : DiffUtil.ItemCallback<ScreenCallbacks>() {
            override fun areItemsTheSame(oldItem: ScreenCallbacks, newItem: ScreenCallbacks): Boolean = oldItem === newItem

            // Rows are shared objects changed in place; the adapter redraws them itself.
            override fun areContentsTheSame(oldItem: ScreenCallbacks, newItem: ScreenCallbacks): Boolean = false
        }

        val CHILD_DIFF = object : DiffUtil.ItemCallback<Language>() {
            override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean = oldItem === newItem

            override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean = false
        }
    }
}
