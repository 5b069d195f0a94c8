/*
 * Chooses the fragment for each pager page from its page type: a type whose value minus 100 is
 * listed in adPagePositions gets a native full-screen ad page, and any other type gets one of
 * three intro pages.
 */
package com.elnetra.featurefirst.introv3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroPagerAdapter(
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
        // For example, page type 102 gives introduction position 2, and if 2 is in adPagePositions
        // that page becomes an ad fragment.
        val introductionPosition = pageType - 100
        if (adPagePositions.contains(introductionPosition)) {
            return IntroV3NativeFullAdFragment().apply {
                pagePosition = position
                this.introductionPosition = introductionPosition
            }
        }
        // Type 1 maps to the first intro page and type 2 to the second; every other value,
        // including 0 or a type above 100 that is not an ad, falls through to the third page.
        return when (pageType - 1) {
            0 -> IntroV3Page1Fragment()
            1 -> IntroV3Page2Fragment()
            else -> IntroV3Page3Fragment()
        }
    }
}
