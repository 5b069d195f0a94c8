/*
 * Page two of the intro pager. It builds its view in two steps: a transparent loading container
 * returned at once, then the page-2 layout, which FragmentInflater's callback adds and binds.
 * binding is null before that callback and after onDestroyView. A page-view event is logged on the
 * first onResume of each instance, unless an IntroActivity has already been destroyed in this
 * process.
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
import com.elnetra.featurefirst.databinding.FragmentIntroPage2Binding
import app.ads.events.AdConfigKey
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class IntroPageTwoFragment : Hilt_IntroPageTwoFragment(R.layout.layout_loading_view_transparent) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var adConfig: AdConfigKey

    private var binding: FragmentIntroPage2Binding? = null
    private var hasTracked = false

    private val layoutLoader by lazy { FragmentInflater(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val actionView = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        // Attaching happens inside the callback, so the returned container may still be empty when
        // the fragment is first shown.
        layoutLoader.inflate(R.layout.fragment_intro_page_2, actionView as ViewGroup) { inflatedView ->
            binding = FragmentIntroPage2Binding.bind(inflatedView)
            (actionView as ViewGroup).addView(inflatedView)
        }

        return actionView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding releases the old view tree while the fragment instance itself may
        // live on in the pager.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // hasTracked is never reset, so an instance logs at most once, and the shared
        // isIntroDestroyed flag suppresses even that first event.
        if (IntroActivity.isIntroDestroyed || hasTracked) return
        hasTracked = true
        analyticsManager.logEvent("first_open_3_intro_in_page_2")
    }
}
