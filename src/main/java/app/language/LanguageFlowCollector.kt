/*
 * Collects values with no type and casts them by kind, so a flow of the wrong event type throws
 * ClassCastException. Kind 0 passes each inline ad event to bindAdEvent once per place; every
 * nonzero kind handles full-screen events.
 */
package app.language

import app.ads.events.EditorActionResult
import app.ads.events.FullScreenAdEvent
import app.screen2.bindAdEvent
import com.elnetra.featurefirst.languagev2.LanguageV2Activity
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the second language screen collects; kind 0 takes the inline ad events: a loaded ad of
 * one of the screen's places is shown in its ad container, a place that gets no ad hides it.
 * Kind 1 takes the full-screen ad events: once the "action_save_language" ad is over, the
 * language is applied.
 */
class LanguageFlowCollector(private val activity: LanguageV2Activity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 0) {
            // handleAdClick receives the action as a lambda and decides when to run it.
            activity.handleAdClick(value as FullScreenAdEvent, "action_save_language") { activity.applyLanguageAndNavigate() }
            return
        }
        val event = value as EditorActionResult
        // The screen asks for its places with requester 0, which their events carry.
        for (place in PLACES) activity.binding.layoutBannerNative.bindAdEvent(activity.adManager, event, place, 0)
    }

    private companion object {
        val PLACES = setOf("language_bottom", "language_2_bottom", "language_3_bottom")
    }
}
