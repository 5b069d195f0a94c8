/*
 * A card-styled toolbar that inflates its own layout and applies XML attributes for the
 * background, title, left and right icons, right text and shadow. Taps on the left icon, title,
 * right icon and right text call nullable callbacks that are read at click time, so callbacks can
 * be assigned after construction. Assigning a callback also makes its view visible. Public setters
 * change the title, visibility, enabled colors and background tint after inflation.
 */
package com.elnetra.featuremain.customviews

import databinding.ToolbarBinding

import resources.R

import views.setVisibleIf
import views.show

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.artifex.mupdfdemo.utils.value
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import views.setOnClick

class ToolbarLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialCardView(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the toolbar layout as this card's child on
     * first access, which happens in init.
     */
    val binding: ToolbarBinding by lazy { ToolbarBinding.inflate(LayoutInflater.from(context), this, true) }
    val tvTitle: AppCompatTextView by lazy { binding.tvTitle }
    val tvRight: MaterialTextView by lazy { binding.tvRight }
    val ivLeft: AppCompatImageView by lazy { binding.ivLeft }
    val ivRight: AppCompatImageView by lazy { binding.ivRight }

    init {
        // With no attribute set, no styling is applied, but the click wiring below still runs.
        attributeSet?.let {
            val styleable = context.obtainStyledAttributes(it, R.styleable.ToolbarLayout, 0, 0)
            val defaultTitleColor = context.getColor(R.color.neutral_10)

            binding.root.setBackgroundTintList(
                ColorStateList.valueOf(
                    styleable.getColor(R.styleable.ToolbarLayout_backgroundColor, context.getColor(R.color.toolbar_bg))
                )
            )

            binding.tvTitle.text = styleable.getString(R.styleable.ToolbarLayout_title)
            binding.tvTitle.setTextColor(styleable.getColor(R.styleable.ToolbarLayout_titleColor, defaultTitleColor))

            binding.ivLeft.setImageDrawable(styleable.getDrawable(R.styleable.ToolbarLayout_icLeft))
            // A tint value of 0 is treated as unset, so the icon is left without a color filter.
            val leftTintColor = styleable.getColor(R.styleable.ToolbarLayout_icLeftTintColor, DEFAULT_ATTR_VALUE)
            if (leftTintColor != DEFAULT_ATTR_VALUE) {
                binding.ivLeft.setColorFilter(leftTintColor)
            }
            // When RTL support is on, which is the default, scaleX takes the is_ltr integer
            // resource, so the icon's horizontal scale follows that resource per configuration;
            // otherwise it stays at 1.
            if (styleable.getBoolean(R.styleable.ToolbarLayout_icLeftSupportRtl, true)) {
                binding.ivLeft.scaleX = styleable.resources.getInteger(R.integer.is_ltr).toFloat()
            } else {
                binding.ivLeft.scaleX = 1f
            }

            binding.ivRight.setImageDrawable(styleable.getDrawable(R.styleable.ToolbarLayout_icRight))
            val rightTintColor = styleable.getColor(R.styleable.ToolbarLayout_icRightTintColor, DEFAULT_ATTR_VALUE)
            if (rightTintColor != DEFAULT_ATTR_VALUE) {
                binding.ivRight.setColorFilter(rightTintColor)
            }
            if (styleable.getBoolean(R.styleable.ToolbarLayout_icRightSupportRtl, true)) {
                binding.ivRight.scaleX = styleable.resources.getInteger(R.integer.is_ltr).toFloat()
            } else {
                binding.ivRight.scaleX = 1f
            }

            val textRight = styleable.getString(R.styleable.ToolbarLayout_textRight)
            // The right text view is shown only for non-empty text; otherwise its visibility stays
            // as the inflated layout defines it.
            val hasTextRight = textRight?.isNotEmpty()
            if (hasTextRight.value()) {
                binding.tvRight.show()
                binding.tvRight.text = textRight
            }
            val defaultRightTextColor = context.getColor(R.color.cta_none_primary_text_color)
            binding.tvRight.setTextColor(
                styleable.getColor(
                    R.styleable.ToolbarLayout_textRightColor,
                    defaultRightTextColor
                )
            )

            // Elevation is 1dp only when hasShadow is true; by default the card is flat.
            if (styleable.getBoolean(R.styleable.ToolbarLayout_hasShadow, false)) {
                cardElevation = styleable.resources.getDimension(R.dimen._1dp)
            } else {
                cardElevation = 0F
            }
            // Recycling must come after every styleable read, because the TypedArray cannot be
            // used afterwards.
            styleable.recycle()
        }

        // The title shares the left icon's callback, so tapping either one triggers the same
        // action.
        binding.ivLeft.setOnClick { onIconLeftClicked?.invoke() }
        binding.tvTitle.setOnClick { onIconLeftClicked?.invoke() }
        binding.ivRight.setOnClickListener { onIconRightClicked?.invoke() }
        binding.tvRight.setOnClick { onTextRightClicked?.invoke() }
        // swallow clicks on the toolbar background
        binding.root.setOnClickListener { }
    }

    /**
     * Assigning any value, including null, shows the left icon before the value is stored.
     */
    var onIconLeftClicked: (() -> Unit)? = null
        set(value) {
            binding.ivLeft.show()
            field = value
        }

    var onIconRightClicked: (() -> Unit)? = null
        set(value) {
            binding.ivRight.show()
            field = value
        }

    var onTextRightClicked: (() -> Unit)? = null
        set(value) {
            binding.tvRight.show()
            field = value
        }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Showing the icon again does not reattach the title's click listener.
     */
    fun setLeftIconVisibility(isVisible: Boolean) {
        binding.ivLeft.setVisibleIf(isVisible)
        // a hidden left icon also disables title clicks
        if (!isVisible) {
            binding.tvTitle.setOnClickListener(null)
        }
    }

    fun setRightIconSelected(isSelected: Boolean) {
        binding.ivRight.isSelected = isSelected
    }

    fun setRightTextVisibility(isVisible: Boolean) {
        binding.tvRight.setVisibleIf(isVisible)
        // Once cleared, the listener is not restored by showing the text again or by assigning
        // onTextRightClicked, whose setter only shows the view and stores the callback.
        if (!isVisible) {
            binding.tvRight.setOnClickListener(null)
        }
    }

    /**
     * Both color arguments are color resource IDs, resolved with getColor, not color ints.
     */
    fun setRightTextEnabled(
        isEnabled: Boolean,
        disabledTextColor: Int = R.color.neutral_light_tertiary,
        enabledTextColor: Int = R.color.cta_none_primary_text_color,
    ) {
        binding.tvRight.isEnabled = isEnabled
        if (isEnabled) {
            binding.tvRight.setTextColor(context.getColor(enabledTextColor))
        } else {
            binding.tvRight.setTextColor(context.getColor(disabledTextColor))
        }
    }

    /**
     * Expects a color resource ID; the resulting tint replaces the one set from XML.
     */
    fun setHeaderBackgroundColor(colorResId: Int) {
        binding.root.setBackgroundTintList(ColorStateList.valueOf(context.getColor(colorResId)))
    }

    companion object {
        private const val DEFAULT_ATTR_VALUE = 0
    }
}
