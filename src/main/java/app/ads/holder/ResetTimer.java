/*
 * Countdown timer whose ticks do nothing. When it finishes it zeroes TimerState.endTime and
 * TimerState.tickCount and leaves the other shared fields as they are.
 */
package app.ads.holder;

import android.os.CountDownTimer;

    public final class ResetTimer extends CountDownTimer {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            TimerState.endTime = 0L;
            TimerState.tickCount = 0;
        }

        public ResetTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }
