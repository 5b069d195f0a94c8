/*
 * Click listener for a BaseSingleSuccessFragment: kind 0 resets the screen's state, and any other
 * kind logs the subtitle to analytics and then shows the ad keyed by interstitialAdKey.
 */
package app.pdf

import android.view.View
import app.analytics.AnalyticsLogger

class SelectPdfClickListener(
    val owner: BaseSingleSuccessFragment<*, *>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.resetState()
            else -> {
                AnalyticsLogger.log(
                    owner.analyticsLazy.get(),
                    owner.subtitle,
                )
                owner.adManager
                    .showAd(
                        owner.requireActivity(),
                        owner.interstitialAdKey,
                    )
            }
        }
    }
}
