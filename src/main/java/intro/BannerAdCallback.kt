/*
 * Receives an ad result and binds it into the bottom banner frame of intro page 2 (kind 0) or page
 * 3 (any other kind), under the placement name intro_v3_bottom.
 */
package intro

import com.elnetra.featurefirst.introv3.IntroV3Page2Fragment
import com.elnetra.featurefirst.introv3.IntroV3Page3Fragment
import app.ui.BaseIntroFragment
import app.ads.events.EditorActionResult

class BannerAdCallback(
    private val fragment: BaseIntroFragment<*, *>,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        // Both casts are preconditions: arg must be an EditorActionResult, and kind must match the
        // fragment's page type.
        val ad = arg as EditorActionResult
        when (kind) {
            0 -> {
                val frame = (fragment as IntroV3Page2Fragment).binding.layoutBannerNative
                fragment.bindBannerAd(frame, ad, "intro_v3_bottom")
            }

            else -> {
                val frame = (fragment as IntroV3Page3Fragment).binding.layoutBannerNative
                fragment.bindBannerAd(frame, ad, "intro_v3_bottom")
            }
        }
        return Unit
    }
}
