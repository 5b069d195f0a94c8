package app.language.flow

import app.admob.AdmobManager
import adevents.BannerAdShownEvent
import adevents.BillingEvent
import adevents.EditorActionResult
import adevents.EditorGroupEvent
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
     * Mode 0 expects EditorActionResult values and any other mode expects BillingEvent; a value of
     * the wrong type fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val bannerNative = activity.binding.layoutBannerNative
                // Binding runs for every banner event, before the placement check below filters on
                // the event type.
                activity.bindAdUiResource(bannerNative, value as EditorActionResult, "language_bottom")
                when (val event = value as EditorActionResult) {
                    is BannerAdShownEvent -> {
                        // Only the "language_2_bottom" placement is shown here; events for other
                        // placements are bound but not displayed.
                        if (event.place.name == "language_2_bottom") {
                            (activity.dataStore as AdmobManager).markDelayed(event.place, event.index)

                            // The container is made visible before the ad view is attached to it.
                            ViewUtils.show(activity.binding.layoutBannerNative)

                            activity.binding.layoutBannerNative
                                .addBannerAd(
                                    adView = event.adView, event.place
                                )
                        }
                    }

                    is EditorGroupEvent -> {
                        if (event.place.name == "language_2_bottom") {
                            (activity.dataStore as AdmobManager).markDelayed(event.place, event.index)

                            ViewUtils.show(activity.binding.layoutBannerNative)

                            activity.binding.layoutBannerNative
                                .addNativeAd(
                                    adView = event.adView, event.place
                                )
                        }
                    }
                }
            }

            else -> {
                // The language is applied only through the callback passed to the full-screen ad
                // handler.
                activity.handleFullScreenAdEvent(value as BillingEvent, "action_save_language") {
                    activity.applySelectedLanguage()
                }
            }
        }
    }
}
