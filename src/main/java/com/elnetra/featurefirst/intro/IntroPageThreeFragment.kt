/*
 * Hosts intro page three. It returns a transparent loading container at once, and
 * FragmentInflater's callback later adds the page-3 layout to it. binding is null until that
 * callback fires and is nulled again in onDestroyView. The page-3 view event is logged on the
 * first onResume only, and only if no IntroActivity has been destroyed in this process.
 */
package com.elnetra.featurefirst.intro

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui2.FragmentInflater
import androidx.fragment.app.Fragment
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroPage3Binding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Third intro page; binds the inflated page-3 layout with FragmentIntroPage3Binding.
 */
@AndroidEntryPoint(Fragment::class)
class IntroPageThreeFragment : Hilt_IntroPageThreeFragment(R.layout.layout_loading_view_transparent) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var binding: FragmentIntroPage3Binding? = null
    private var hasTracked = false

    private val layoutLoader by lazy { FragmentInflater(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val actionView = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        // The callback attaches the inflated view to actionView itself; until it runs, the page
        // shows just the transparent loading layout.
        layoutLoader.inflate(R.layout.fragment_intro_page_3, actionView as ViewGroup) { inflatedView ->
            binding = FragmentIntroPage3Binding.bind(inflatedView)
            (actionView as ViewGroup).addView(inflatedView)
        }

        return actionView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed; any later use of
        // binding must check for null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Both guards return early: a destroyed intro stops all logging, and hasTracked limits
        // each fragment instance to one event.
        if (IntroActivity.isIntroDestroyed || hasTracked) return
        hasTracked = true
        analyticsManager.logEvent("first_open_3_intro_in_page_3")
    }
}
