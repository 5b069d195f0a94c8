package app.admob

import app.ads.holder.BannerAdHolder
import app.ads.events.AdRequestEvent
import app.ads.events.BannerAdShownEvent
import app.state.BannerAdPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Handles banner ad loading and presentation.
 * Before the first show, emits a request for the banner place and waits for the
 * place's delay; then emits the loaded banner while [scope] is still active.
 */
class BannerAdLoadJob(private val holder: BannerAdHolder, private val service: AdmobManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the holder's place is not a banner place.
        val bannerPlace = holder.adPlace as BannerAdPlace
        
        // Only a place with an ad unit waits before its first show
        if (!bannerPlace.adUnit.isBlank()) {
            // The request and delay happen only before the first counted show; later calls emit
            // the banner immediately.
            if (holder.collapsibleShowCount == 0) {
                service.retryLimitFlow.emit(
                    AdRequestEvent(
                        adPlace = bannerPlace,
                        retryCount = holder.state
                    )
                )
                
                // Re-reads the holder's place after suspending, so the delay uses whatever place
                // it holds at this point.
                delay((holder.adPlace as BannerAdPlace).delayMillis)
            }
        }
        
        // After the delay the scope may have been cancelled; then nothing is emitted and the show
        // count stays unchanged.
        if (scope.isActive) {
            holder.bannerAd?.let {
                // Incremented before the emit, so a re-entrant call already sees this show as
                // counted.
                holder.collapsibleShowCount++
                service.retryLimitFlow.emit(
                    BannerAdShownEvent(
                        ad = it,
                        adPlace = bannerPlace,
                        retryCount = holder.state
                    )
                )
            }
        }
    }
}
