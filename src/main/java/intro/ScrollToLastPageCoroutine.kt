package intro

import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroV3PagerAdapter
import kotlinx.coroutines.delay

internal suspend fun IntroV3Activity.scrollToLastPage() {
    // waitSeconds is in seconds; for example 3 waits 3000 ms.
    delay(adConfig.introductionScreenConfig.waitSeconds * 1000L)
    // An empty page list gives lastIndex -1.
    binding.viewPager.setCurrentItem((binding.viewPager.adapter as IntroV3PagerAdapter).pageTypes.lastIndex, true)
    goToLastPage(true)
}
