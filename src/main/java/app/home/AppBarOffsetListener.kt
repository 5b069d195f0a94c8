/*
 * Listens to app bar scroll offsets and returns at once unless the ads flow is working in the
 * owner's activity.
 */
package app.home

import app.ext.isAdsFlowWorkingInActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(val owner: MainPagerFragment) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!owner.requireActivity().isAdsFlowWorkingInActivity()) return
        val range = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 down to minus totalScrollRange as the bar collapses, so abs
        // turns it into a distance measured like range.
        val currentOffset = abs(verticalOffset)
    }

}
