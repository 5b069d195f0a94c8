/*
 * Builds the v2 intro pager's fragments from pageTypes, one page per entry. An entry becomes a
 * full-screen native ad page when its value minus 100 is in adPagePositions.
 */
package com.elnetra.featurefirst.introv2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroV2PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val adPagePositions: List<Int>,
    val pageTypes: ArrayList<Int>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return pageTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        val pageType = pageTypes[position]
        // Ad pages are stored as their intro position + 100
        val realPosition = pageType - 100
        val isNativeFullItem = adPagePositions.contains(realPosition)
        if (isNativeFullItem) {
            return IntroV2NativeFullAdFragment().apply {
                pagePosition = position
                introductionPosition = realPosition
            }
        }
        // Type 1 gives page 1, type 2 gives page 2, and any other value gives page 3.
        return when (pageType - 1) {
            0 -> IntroV2Page1Fragment()
            1 -> IntroV2Page2Fragment()
            else -> IntroV2Page3Fragment()
        }
    }
}
