/*
 * Shows each Language as a list row and reports taps on it. createBinding styles a row once when
 * it is made, using the constructor's flag, secondary-text and background options. bindItem then
 * sets each item's text, layout direction, selection state and click handler. onBindViewHolder
 * lets a partial update, carried as a payload string, change only the selection visuals or the
 * finger hint, and sends every other update to the full bind. All rows share currentList, whose
 * checked flags a tap clears, and the single onItemSelectedListener.
 */
package com.elnetra.featurefirst.language

import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ads.config.LanguageData
import databinding.ItemSupportedLanguageV2Binding
import java.util.Locale
import app.language.flow.LanguageDiffCallback
import app.language.flow.RadioLanguageAdapter
import resources.R
import app.threading.AppExecutors
import views.hide
import views.setVisibleIf
import views.show

abstract class LanguageAdapter(
    private val activity: BaseLanguageActivity,
    appExecutors: AppExecutors,
    private val itemLanguageBackgroundStyle: LanguageData,
    private val showFlag: Boolean,
    private val showSecondaryText: Boolean,
) : BaseBindingAdapter<Language, ItemSupportedLanguageV2Binding>(appExecutors, LanguageDiffCallback()) {
    /**
     * When this is null, a tap still clears every checked flag but reports nothing.
     */
    var onItemSelectedListener: ((Language) -> Unit)? = null

    override fun bindItem(binding: ItemSupportedLanguageV2Binding, item: Language, holder: BindingViewHolder) {
        val language = item as Language
        // Rows whose answer is YesAnswer are laid out right to left, and every other answer gives
        // left to right.
        val direction = if (language.getAnswer() is Language.YesNo.YesAnswer) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        binding.root.layoutDirection = direction

        // The finger hint shows only while checked is true.
        binding.ivFingerAnim.setVisibleIf(language.checked)
        binding.ivFlag.setImageResource(language.flagResId)

        // The selected state is copied from flagged onto all four views so that their selectors
        // draw the picked row.
        binding.layoutContainer.isSelected = language.flagged
        binding.tvPrimary.isSelected = language.flagged
        binding.tvSecondary.isSelected = language.flagged
        binding.radioButton.isSelected = language.flagged

        binding.tvPrimary.text = language.displayName

        // Codes like "pt-BR" carry a region after the dash
        val codeSplit = language.code.split("-")
        // For "pt-BR" the split gives ["pt", "BR"], and the text is Locale("pt",
        // "BR").displayName, which depends on the device's default locale. Parts after the second
        // are ignored, and a code without a dash is used whole as the language.
        binding.tvSecondary.text = if (codeSplit.size > 1) {
            Locale(codeSplit[0], codeSplit[1]).displayName
        } else {
            Locale(language.code).displayName
        }

        binding.root.setOnClickListener {
            // A pick drops the "tap here" hint; the screen then flags the picked language.
            currentList.forEach { it.checked = false }
            onItemSelectedListener?.invoke(language)
        }
    }

    override fun getItemId(position: Int): Long {
        val item = currentList[position]
        // The same code always gives the same id, whatever the item's position.
        return (item as Language).code.hashCode().toLong()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSupportedLanguageV2Binding {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemSupportedLanguageV2Binding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_supported_language_v2, parent, false))
        if (showSecondaryText) {
            binding.tvSecondary.show()
        } else {
            binding.tvSecondary.hide()
        }
        if (showFlag) {
            binding.ivFlag.show()
        } else {
            binding.ivFlag.hide()
        }

        when (itemLanguageBackgroundStyle) {
            LanguageData.Filled -> {
                binding.layoutContainer.setBackgroundResource(R.drawable.bg_item_language)
                binding.tvPrimary.setTextColor(ContextCompat.getColor(activity, R.color.text_color_change_language_item))
                binding.tvSecondary.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_color_change_language_secondary_item,
                    ),
                )
                binding.radioButton.setImageResource(R.drawable.ic_radio_button_language_selector)
            }

            LanguageData.Stroked -> {
                binding.layoutContainer.setBackgroundResource(R.drawable.bg_item_language_stroke)
                binding.tvPrimary.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_color_change_language_item_stroke,
                    ),
                )
                binding.tvSecondary.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_color_change_language_secondary_item_stroke,
                    ),
                )
                // The stroked style takes its radio selector from the subclass
                binding.radioButton.setImageResource((this as RadioLanguageAdapter).selectorResId)
            }
        }

        return binding
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding as ItemSupportedLanguageV2Binding
        // Only the first payload is read. With no payloads, getOrNull gives null and the full bind
        // runs.
        when (payloads.getOrNull(0)) {
            // Clears the selected state on all four views and hides the finger hint, leaving the
            // text, flag and click handler as they were last bound.
            PAYLOAD_UPDATE_FILE_NAME -> {
                binding.layoutContainer.isSelected = false
                binding.tvPrimary.isSelected = false
                binding.tvSecondary.isSelected = false
                binding.radioButton.isSelected = false
                binding.ivFingerAnim.hide()
            }

            PAYLOAD_HIDE_FINGER_ANIM -> {
                binding.ivFingerAnim.hide()
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    companion object {
        /**
         * Compared by equality against the first payload in onBindViewHolder.
         */
        const val PAYLOAD_UPDATE_FILE_NAME = "PAYLOAD_UPDATE_FILE_NAME"
        const val PAYLOAD_HIDE_FINGER_ANIM = "PAYLOAD_HIDE_FINGER_ANIM"
    }
}
