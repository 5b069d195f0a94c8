/*
 * Reacts to each page selection on the intro ViewPager2. It logs a screen view and enables swiping
 * on page index 2. It then shows or hides the bottom banner and the two finish-step images based
 * on bannerOnLastPageOnly. Together with IntroAdLambda kind 0, which hides the banner after
 * binding when the current item is below 2, this keeps the banner visible only on page 2 when the
 * flag is set.
 */
package app.intro

import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsManager
import app.remoteconfig.AdConfigProvider
import views.ViewUtils
import com.elnetra.featurefirst.intro.IntroActivity

/**
 * Tracks the selected intro page and switches between the banner and the finish button.
 */
class IntroPageChangeListener(
    private val activity: IntroActivity,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (activity.analytics as AnalyticsManager).trackScreen("IntroPage" + position)
        // Swiping is only ever enabled here, never disabled, so it stays on after the user goes
        // back to earlier pages.
        if (position == 2) {
            activity.binding.viewPager.isUserInputEnabled = true
        }
        // With the flag set, page 2 shows the banner and ivStepFinishStep3 and hides ivStepFinish.
        // Any other page does the reverse; for example, position 1 hides the banner and
        // ivStepFinishStep3 and shows ivStepFinish.
        if ((activity.remoteConfig as AdConfigProvider).introductionScreenConfig.bannerOnLastPageOnly) {
            val c = activity
            val preferences = c.binding
            val bestScreen = position == 2
            val bannerBottom = preferences.layoutBannerNative

            if (bestScreen) {
                ViewUtils.show(bannerBottom)
                val blockIp = c.binding.ivStepFinishStep3
                ViewUtils.show(blockIp)
                val binding = c.binding
                val ivStepFinish = binding.ivStepFinish
                ViewUtils.hide(ivStepFinish)
            } else {
                val bannerViewNative = c.binding.ivStepFinishStep3
                ViewUtils.hide(bannerViewNative)
                val view = c.binding.layoutBannerNative
                ViewUtils.hide(view)
                val ivStepFinish = c.binding
                val ivStepFinish3 = ivStepFinish.ivStepFinish
                ViewUtils.show(ivStepFinish3)
            }
        } else {
            // Without the flag, every page shows the banner and ivStepFinish and hides
            // ivStepFinishStep3.
            val i = activity.binding.layoutBannerNative
            ViewUtils.show(i)
            val bannerBottom = activity.binding.ivStepFinishStep3
            ViewUtils.hide(bannerBottom)
            val bannerViewNative = activity.binding.ivStepFinish
            ViewUtils.show(bannerViewNative)
        }
    }
}
