/*
 * Turns the activity's ad events into UI changes: mode 0 handles banner and native events for the
 * bottom slot, and any other mode routes full-screen ad results through handleAdClick to apply the
 * chosen language. Each instance serves one flow; the collector functions pass 0 for banner events
 * and 1 for navigation events.
 */
package app.language.flow

import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.FullScreenAdEvent
import app.screen2.bindAdEvent
import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.flow.FlowCollector
import views.ViewUtils

/*
 * Language Event Handler
 * Collector cho navigation và banner events
 */
class LanguageEventHandler(
    private val activity: BaseLanguageActivity,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Mode 0 expects EditorActionResult values and any other mode expects FullScreenAdEvent; a value of
     * the wrong type fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Every mode-0 event is first passed to bindAdEvent for "language_bottom" with
                // index 0, whatever its subtype.
                val bannerNative = activity.binding.layoutBannerNative
                bannerNative.bindAdEvent(activity.adManager, value as EditorActionResult, "language_bottom", 0)
                when (val event = value as EditorActionResult) {
                    is BannerAdShownEvent -> {
                        // Only the "language_2_bottom" placement is handled here, and events for
                        // other placements go only through bindAdEvent above. The display is
                        // reported before the view is revealed and filled.
                        if (event.adPlace.placement == "language_2_bottom") {
                            activity.adManager.onAdDisplayed(event.adPlace, event.retryCount)

                            ViewUtils.show(activity.binding.layoutBannerNative)

                            activity.binding.layoutBannerNative
                                .addBannerAd(event.ad, event.adPlace)
                        }
                    }

                    is EditorGroupEvent -> {
                        // Same steps as the banner case, but the ad is added as a native ad.
                        if (event.adPlace.placement == "language_2_bottom") {
                            activity.adManager.onAdDisplayed(event.adPlace, event.retryCount)

                            ViewUtils.show(activity.binding.layoutBannerNative)

                            activity.binding.layoutBannerNative
                                .addNativeAd(event.ad, event.adPlace)
                        }
                    }

                    else -> Unit
                }
            }

            else -> {
                // The click is tagged "action_save_language", and applySelectedLanguage is passed
                // as the lambda rather than called directly here.
                activity.handleAdClick(value as FullScreenAdEvent, "action_save_language") {
                    activity.applySelectedLanguage()
                }
            }
        }
    }
}
