package app.language

import app.ads.events.AdRequestEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.FullScreenAdEvent
import app.ads.events.NativeAdRequestEvent
import com.elnetra.featurefirst.languagev2.LanguageV2Activity
import kotlinx.coroutines.flow.FlowCollector
import views.ViewUtils

/**
 * What the second language screen collects; kind 0 takes the inline ad events: a loaded ad of
 * one of the screen's places is shown in its ad container, a place that gets no ad hides it.
 * Kind 1 takes the full-screen ad events: once the "action_save_language" ad is over, the
 * language is applied.
 */
class LanguageFlowCollector(private val activity: LanguageV2Activity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 0) {
            activity.handleAdClick(value as FullScreenAdEvent, "action_save_language") { activity.applyLanguageAndNavigate() }
            return
        }
        val event = value as EditorActionResult
        val placeName = when (event) {
            is AdRequestEvent -> event.adPlace.placeName()
            is BannerAdShownEvent -> event.adPlace.placeName()
            is NativeAdRequestEvent -> event.adPlace.placeName()
            is EditorGroupEvent -> event.adPlace.placeName()
            is AdUnavailableEvent -> event.placeName
        }
        if (placeName !in PLACES) return
        when (event) {
            is BannerAdShownEvent, is EditorGroupEvent -> activity.showInlineAd(activity.binding.layoutBannerNative, event)
            is AdUnavailableEvent -> ViewUtils.hide(activity.binding.layoutBannerNative)
            else -> Unit
        }
    }

    private companion object {
        val PLACES = setOf("language_bottom", "language_2_bottom", "language_3_bottom")
    }
}
