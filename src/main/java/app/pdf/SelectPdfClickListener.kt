package app.pdf

import android.view.View
import app.analytics.AnalyticsLogger
import com.elnetra.featuremain.ui.main.MainViewModel

class SelectPdfClickListener(
    val owner: BaseSingleSuccessFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 goes back; any other kind logs the event and shows the interstitial before
     * continuing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.navigateBack()
            else -> {
                AnalyticsLogger.log(
                    owner.analyticsTracker(),
                    owner.subtitle,
                )
                (owner.activityViewModel() as MainViewModel)
                    .showAd(
                        owner.requireActivity(),
                        owner.interstitialAdKey,
                    )
            }
        }
    }
}
