/*
 * Applies the two spacing values of the interstitial config to TimerState.
 */
package app.ads.holder

import adconfig.InterstitialAdsConfig

/** Sets the interstitial spacing that AdmobManager.showInterstitial checks through [TimerState]. */
object InterstitialFrequency {
    /**
     * delaySeconds is the least time between two interstitials; firstDelaySeconds the least time
     * between an app-open ad and the next interstitial.
     */
    @JvmStatic
    fun setConfig(config: InterstitialAdsConfig) {
        // lastTick takes delaySeconds and totalTime takes firstDelaySeconds; readers must keep
        // this pairing.
        TimerState.lastTick = config.delaySeconds
        TimerState.totalTime = config.firstDelaySeconds
    }
}
