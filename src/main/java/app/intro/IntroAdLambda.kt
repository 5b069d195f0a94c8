package app.intro

import app.action.BackClickAction
import app.ads.events.EditorActionResult
import app.ads.events.FullScreenAdEvent
import app.remoteconfig.AdConfigProvider
import app.screen2.bindAdEvent
import views.ViewUtils
import com.elnetra.featurefirst.intro.IntroActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the intro screen's ad flows: kind 0 binds the bottom banner,
 * any other kind handles the pass-intro event.
 */
class IntroAdLambda(
    private val kind: Int,
    private val activity: IntroActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 is only fed by the bottom banner flow, so the cast holds; another kind's
                // flow here would throw.
                val result = value as EditorActionResult
                activity.binding.layoutBannerNative.bindAdEvent(activity.adManager, result, "intro_bottom", 0)
                val activityResult = activity
                val scopeResult = activityResult.remoteConfig as AdConfigProvider
                val banner = scopeResult.introductionScreenConfig
                val bannerNative = banner.bannerOnLastPageOnly
                if (bannerNative) {
                    val scopeCurrent = activityResult.binding.viewPager.currentItem
                    // Pages 0 and 1 are before the last page, so the just-bound banner stays
                    // hidden there.
                    if (scopeCurrent < 2) {
                        ViewUtils.hide(activityResult.binding.layoutBannerNative)
                    }
                }
            }
            else -> {
                val state = value as FullScreenAdEvent
                // Kind 1 receives FullScreenAdEvent values from the top launcher; the back action
                // carries code 20.
                activity.handleAdClick(state, "pass_intro", BackClickAction(activity, 20))
            }
        }
    }
}
