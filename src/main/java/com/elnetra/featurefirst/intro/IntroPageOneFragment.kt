/*
 * Page one of the intro pager. It returns a transparent loading container at once, and
 * FragmentInflater's callback later adds the page-1 layout to it and binds it. binding stays null
 * until that callback runs and is cleared again in onDestroyView. The first onResume logs a
 * page-view event once per fragment instance, but only while no IntroActivity has been destroyed
 * in this process.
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
import com.elnetra.featurefirst.databinding.FragmentIntroPage1Binding
import app.ads.events.AdConfigKey
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class IntroPageOneFragment :
    Hilt_IntroPageOneFragment(R.layout.layout_loading_view_transparent) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var adConfig: AdConfigKey

    private var binding: FragmentIntroPage1Binding? = null
    private var hasTracked = false

    private val layoutLoader by lazy { FragmentInflater(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val actionView = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        // The callback both binds the view and attaches it; until it runs, the user sees only the
        // loading container.
        layoutLoader.inflate(R.layout.fragment_intro_page_1, actionView as ViewGroup) { inflatedView ->
            binding = FragmentIntroPage1Binding.bind(inflatedView)
            (actionView as ViewGroup).addView(inflatedView)
        }

        return actionView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected; any use of binding
        // must allow for null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // hasTracked lives on the fragment instance, so resuming again after leaving and returning
        // does not log a second time.
        if (IntroActivity.isIntroDestroyed || hasTracked) return
        hasTracked = true
        analyticsManager.logEvent("first_open_3_intro_in_page_1")
    }
}
