package intro

import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroPagerAdapter
import kotlinx.coroutines.delay

internal suspend fun IntroV3Activity.scrollToLastPage() {
    // The delay is configured in seconds and converted here, so a setting of 3 waits 3000 ms
    // before a smooth scroll to the pager's last page.
    delay(remoteConfig.getIntroductionScreenConfig().delaySeconds * 1000L)
    binding.vpg.setCurrentItem((binding.vpg.adapter as IntroPagerAdapter).pageTypes.lastIndex, true)
    gotoLastPage(true)
}
