package app.ads

import app.admob.AdmobManager

/** Counts down the click block; when it runs out, ads are allowed again. */
class CooldownTimer(millisInFuture: Long, private val manager: AdmobManager) : AdTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        manager.preventAdsFlow.value = false
        manager.countDownTimer = null
    }
}
