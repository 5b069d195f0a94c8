/*
 * A loading overlay inflated from LoadingViewBinding, with a strip at the top whose height is
 * taken from BaseApp.activityCount. Each constructor sizes that strip right after inflation.
 * Callers can hide or show the strip.
 */
package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnetra.base.BaseApp
import com.elnetra.base.databinding.LoadingViewBinding
import app.extensions.setVisibleIf

class LoadingView : FrameLayout {

    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupLayout()
    }

    /**
     * The binding inflates into this view on first access, which is the setupLayout call in each
     * constructor, so the children exist before the constructor returns.
     */
    val binding by lazy { LoadingViewBinding.inflate(LayoutInflater.from(context), this) }

    private fun setupLayout() {
        binding.bgStatusBar.layoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                BaseApp.activityCount
            )
    }

    /**
     * Only the strip's visibility changes; its height stays as set in setupLayout.
     */
    fun setStatusBarVisible(isVisible: Boolean) {
        binding.bgStatusBar.setVisibleIf(isVisible)
    }

    fun setMessage(message: String) {
        // No message text is shown by this view.
    }

}
