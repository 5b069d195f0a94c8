package app.intro

import app.actions.BackClickAction
import app.ads.BillingEvent
import app.ads.EditorActionResult
import app.remoteconfig.AdConfigProvider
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
                activity.bindAdUiResource(activity.binding.layoutBannerNative, result, "intro_bottom")
                val activityResult = activity
                val scopeResult = activityResult.adConfig as AdConfigProvider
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
                val state = value as BillingEvent
                // Kind 1 receives BillingEvent values from the top launcher; the back action
                // carries code 20.
                activity.handleAdClick(state, "pass_intro", BackClickAction(activity, 20))
            }
        }
    }
}
