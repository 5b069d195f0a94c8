/*
 * Handles the intro's finish buttons: kind 0 pages forward until the last page, and any other kind
 * leaves the intro.
 */
package com.elnetra.featurefirst.intro

import android.view.View

/**
 * The finish buttons of the first intro: kind 0 (the arrow under the pages) goes to the next
 * page and from the last page leaves the intro; kind 1 (the last page's button) leaves it.
 */
class IntroClickListener(
    private val activity: IntroActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val pager = activity.binding.viewPager
        // With 3 pages, kind 0 goes forward from page 0 or 1; on page 2 the test 2 < 2 fails and
        // the intro is left. With no adapter the limit is -1, so the intro is always left.
        if (kind == 0 && pager.currentItem < (pager.adapter?.itemCount ?: 0) - 1) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        } else {
            activity.navigateToMain(true)
        }
    }
}
