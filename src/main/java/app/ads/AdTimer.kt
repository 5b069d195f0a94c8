/*
 * A CountDownTimer whose stop() cancels the countdown; subclasses supply only onTick and onFinish.
 */
package app.ads

import android.os.CountDownTimer

/** A countdown that can be stopped; onFinish does not run for a stopped timer. */
abstract class AdTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    fun stop() {
        cancel()
    }
}
