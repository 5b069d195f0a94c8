/*
 * Both ways out show the same interstitial. The second also waits for that ad's dismiss event and
 * then runs the caller's next step.
 */
package navigation

import androidx.lifecycle.lifecycleScope
import com.elnetra.base.ui.BaseCommonActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The way out of the intro: its "pass_intro" full-screen ad, then the screen after the intro. */
object IntroRouter {
    const val PLACE_PASS_INTRO = "pass_intro"

    /** Shows the "pass_intro" ad; the intro's collector of full-screen ad events goes on once it is over. */
    fun navigate(activity: BaseCommonActivity<*, *>) {
        activity.adManager.showInterstitial(activity, PLACE_PASS_INTRO, waitTillAdDisplayed = true)
    }

    /**
     * For the intros whose collector of the ad's end is not in the build: shows the "pass_intro"
     * ad and runs [next] once that is over (the ad was closed, or there was none to show).
     */
    fun navigate(activity: BaseCommonActivity<*, *>, next: () -> Unit) {
        // Launched before the ad is shown. lifecycleScope starts at once on the main thread, so
        // the wait is in place before showInterstitial runs. If the activity is destroyed first,
        // next never runs.
        activity.lifecycleScope.launch {
            activity.adManager.dismissEvents.first { it == PLACE_PASS_INTRO }
            next()
        }
        navigate(activity)
    }
}
