/*
 * Supplies the first intro's ViewPager2 with its fixed pages, making a new fragment each time one
 * is asked for.
 */
package com.elnetra.featurefirst.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The three pages of the first intro. */
class IntroPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    /**
     * The adapter asks only for positions 0 to 2, since the count is 3; any other position would
     * also get page three.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IntroPageOneFragment()
        1 -> IntroPageTwoFragment()
        else -> IntroPageThreeFragment()
    }
}
