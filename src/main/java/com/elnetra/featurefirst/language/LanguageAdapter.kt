package com.elnetra.featurefirst.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.config.LanguageData
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ItemLanguageBinding
import java.util.Locale

/**
 * The rows of the first language screen. A tap picks the language (flagged) and unpicks the
 * others; the suggested language shows the "tap here" hint (checked) until a pick. Row style,
 * flag and radio mark follow the remote language screen config and are fixed per adapter.
 */
class LanguageAdapter(
    private val itemStyle: LanguageData,
    private val showFlag: Boolean,
    private val showRadio: Boolean,
) : ListAdapter<Language, LanguageAdapter.Holder>(DIFF) {

    /** Called with the language just picked (not when the picked one is tapped again). */
    var onItemSelectedListener: ((Language) -> Unit)? = null

    class Holder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.ivFlag.visibility = if (showFlag) View.VISIBLE else View.GONE
        binding.radioButton.visibility = if (showRadio) View.VISIBLE else View.GONE
        binding.root.setBackgroundResource(
            when (itemStyle) {
                LanguageData.Filled -> R.drawable.bg_item_language
                LanguageData.Stroked -> R.drawable.bg_item_language_stroke
            },
        )
        val holder = Holder(binding)
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) select(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = getItem(position)
        val binding = holder.binding
        // Set on every bind, as recycled rows keep the direction of the last language.
        binding.root.layoutDirection = if (language.getAnswer() is Language.YesNo.YesAnswer) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        binding.ivFlag.setImageResource(language.flagResId)
        binding.tvPrimary.text = language.displayName
        // The language's name in the app's current language: "Deutsch" comes with "German".
        binding.tvSecondary.text = Locale.forLanguageTag(language.code).displayName
        binding.ivHint.visibility = if (language.checked && !language.flagged) View.VISIBLE else View.GONE
        binding.root.isSelected = language.flagged
        binding.tvPrimary.isSelected = language.flagged
        binding.tvSecondary.isSelected = language.flagged
        binding.radioButton.isSelected = language.flagged
        val context = binding.root.context
        binding.tvPrimary.setTextColor(
            ContextCompat.getColor(context, if (language.flagged) R.color.language_accent else R.color.language_text_primary),
        )
    }

    /** Ids follow the language code, so a row keeps its id when the list is reordered. */
    override fun getItemId(position: Int): Long = getItem(position).code.hashCode().toLong()

    /** The picked language, if any. */
    fun selectedLanguage(): Language? = currentList.firstOrNull { it.flagged }

    /** Picks [language]: it alone is flagged and the hint goes away. */
    fun select(language: Language) {
        if (language.flagged) return
        currentList.forEachIndexed { index, item ->
            val changed = item.flagged || item.checked || item === language
            item.flagged = item === language
            item.checked = false
            if (changed) notifyItemChanged(index)
        }
        onItemSelectedListener?.invoke(language)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Language>() {
            override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean = oldItem === newItem

            // The languages are shared objects changed in place, so contents are redrawn by the
            // adapter itself (select) rather than told apart here.
            override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean = false
        }
    }
}
