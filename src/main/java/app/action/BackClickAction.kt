/*
 * Kind 9 finishes the IAP screen and kind 20 loads the intro's interstitial. Other kinds do
 * nothing, and a target of the wrong class throws.
 */
package app.action

import com.elnetra.featurefirst.intro.IntroActivity
import com.elnetra.featuremain.ui.iap.IapActivity

/** What a screen does once the ad shown on its way out is over; [kind] picks the screen. */
class BackClickAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (target as IapActivity).finish()
            20 -> (target as IntroActivity).loadInterstitial()
        }
    }
}
