/*
 * Runs as a coroutine body. It reads the intro delay in seconds from the remote config, suspends
 * for that long, then moves the pager to its final page with animation and tells the activity.
 */
package app.intro2

import app.remoteconfig.AdConfigProvider
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv2.IntroV2PagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits the configured intro delay, then moves the pager to its last page. */
class IntroAutoAdvanceJob(val activity: IntroV2Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.activity
        // Seconds become milliseconds, so 3 gives 3000. Multiplying by a Long keeps the product a
        // Long.
        val delayMillis = (activity.remoteConfig as AdConfigProvider).introductionScreenConfig.delaySeconds * 1000L
        // If the scope is cancelled during this wait, the pager never moves.
        delay(delayMillis)
        val viewPager = activity.binding.viewPager
        val adapter = activity.binding.viewPager.adapter as IntroV2PagerAdapter
        // With five page types the index is 4.
        val lastPageIndex = adapter.pageTypes.size - 1
        viewPager.setCurrentItem(lastPageIndex, true)
        activity.goToLastPage(true)
    }
}
