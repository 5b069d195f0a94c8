/*
 * Shows two tab titles side by side: the selected one gets a rounded primary background and dark
 * text, and the other has no background and an inactive color. The titles and the starting tab
 * come from the CustomPageMode styleable attributes. Clicks on either title switch the selection
 * and notify onTabSelectedListener, while setTabSelected changes it from code without notifying.
 * selectedPage is the one piece of state that the click handlers and the highlight routine all
 * read.
 */
package com.elnetra.featuremain.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.listeners.PagesWidthSyncListener
import callbacks.OnTabSelectedListener
import databinding.CustomPagesModeBinding
import com.elnetra.featuremain.R

open class CustomPagesMode @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    lateinit var binding: CustomPagesModeBinding
    /**
     * The click handlers only ever store 0 or 1 here, but setTabSelected stores whatever position
     * it is given.
     */
    var selectedPage = 0
        private set
    private var page1Title = ""
    private var page2Title = ""
    var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        // The property initializers above run before this block, and binding is assigned inside
        // init, so it exists before anything reads it.
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // Inflation must come first because every later step, including setSelectTabBackground,
        // goes through binding.
        binding = CustomPagesModeBinding.inflate(LayoutInflater.from(context), this, true)

        val typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomPageMode, 0, 0)
        page1Title = typeArray.getString(R.styleable.CustomPageMode_page1Title) ?: ""
        page2Title = typeArray.getString(R.styleable.CustomPageMode_page2Title) ?: ""
        // When the attribute is absent, the first tab starts selected.
        selectedPage = typeArray.getInteger(R.styleable.CustomPageMode_pageSelected, 0)

        binding.tvPage1Title.text = page1Title
        binding.tvPage2Title.text = page2Title
        setSelectTabBackground(selectedPage)

        binding.tvPage1Title.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so the listener fires only on
            // an actual change.
            if (selectedPage != 0) {
                selectedPage = 0
                setSelectTabBackground(0)
                onTabSelectedListener?.onTabSelected(selectedPage)
            }
        }
        binding.tvPage2Title.setOnClickListener {
            if (selectedPage != 1) {
                selectedPage = 1
                setSelectTabBackground(1)
                onTabSelectedListener?.onTabSelected(selectedPage)
            }
        }

        // Registered for every global layout pass of the first title, with this whole view handed
        // to PagesWidthSyncListener.
        binding.tvPage1Title.viewTreeObserver.addOnGlobalLayoutListener(PagesWidthSyncListener(this))
    }

    private fun setSelectTabBackground(position: Int) {
        // Each title is styled on its own by comparing position with its own index, so a position
        // other than 0 or 1, such as 2, leaves both titles unhighlighted.
        binding.tvPage1Title.setBackgroundResource(if (position == 0) R.drawable.bg_radius_max_primary else 0)
        binding.tvPage1Title.setTextColor(context.getColor(if (position == 0) R.color.neutral_dark_primary else R.color.system_dark_inactive_dark))
        binding.tvPage2Title.setBackgroundResource(if (position == 1) R.drawable.bg_radius_max_primary else 0)
        binding.tvPage2Title.setTextColor(context.getColor(if (position == 1) R.color.neutral_dark_primary else R.color.system_dark_inactive_dark))
    }

    fun setTabSelected(position: Int) {
        // Unlike the click handlers, this neither skips an unchanged position nor calls
        // onTabSelectedListener.
        selectedPage = position
        setSelectTabBackground(position)
        invalidate()
    }
}
