/*
 * Time is kept as countedMillis plus the uptime since runStartedAt, so paused time doesn't count
 * and a resumed run keeps its place. Each tick is posted on the main looper and rescheduled to
 * land on the next multiple of intervalMillis; stop and cancel remove the pending tick. started
 * makes start one-shot, and cancelled blocks every later run.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.elnetra.featurefirst.splash.SplashActivity

/**
 * The splash countdown: ticks every [intervalMillis] until [endMillis] have passed, and can be
 * paused and resumed without losing the time already counted. Each tick stores the elapsed time
 * in the view model, moves the progress bar and lets the activity check whether it can move on;
 * the end lets the splash leave without an ad. Runs on the main thread.
 */
class SplashCountDownTimer(
    private val activity: SplashActivity,
    private val intervalMillis: Long,
    private val endMillis: Long,
) {
    private val handler = Handler(Looper.getMainLooper())

    /** Time counted before the current run started. */
    private var countedMillis = 0L

    /** Uptime at which the current run started. */
    private var runStartedAt = 0L

    private var started = false
    private var cancelled = false

    var isRunning = false
        private set

    /** Stopped part way, waiting for [resume]. */
    val isPaused: Boolean
        get() = started && !isRunning && !cancelled && countedMillis < endMillis

    private val tick = object : Runnable {
        override fun run() {
            // Guards a tick that fires after isRunning was cleared.
            if (!isRunning) return
            val elapsed = elapsedNow()
            if (elapsed >= endMillis) {
                finish()
                return
            }
            onTick(elapsed)
            // Rescheduled from the measured elapsed time, so delays don't add up: at 1003 ms with
            // a 1000 ms interval the next tick comes 997 ms later.
            handler.postDelayed(this, nextDelay(elapsed))
        }
    }

    /** Starts counting from zero. */
    fun start() {
        if (started) return
        started = true
        countedMillis = 0L
        run()
    }

    /** Pauses: the time counted so far is kept for [resume]. */
    fun stop() {
        if (!isRunning) return
        // Measured while isRunning is still true, so the time of this run is added in.
        countedMillis = elapsedNow()
        isRunning = false
        handler.removeCallbacks(tick)
    }

    fun resume() {
        // Does nothing unless paused, so it can't restart a finished, cancelled or never-started
        // timer.
        if (isPaused) run()
    }

    /** Ends the countdown for good; no further tick or end is reported. */
    fun cancel() {
        cancelled = true
        isRunning = false
        handler.removeCallbacks(tick)
    }

    private fun run() {
        if (cancelled) return
        isRunning = true
        runStartedAt = SystemClock.uptimeMillis()
        handler.removeCallbacks(tick)
        // Resuming at 2500 ms with a 1000 ms interval waits 500 ms, so ticks stay on whole steps.
        handler.postDelayed(tick, nextDelay(countedMillis))
    }

    private fun elapsedNow(): Long =
        if (isRunning) countedMillis + SystemClock.uptimeMillis() - runStartedAt else countedMillis

    /** Up to the next multiple of the interval, or to the end if that comes first. */
    private fun nextDelay(elapsed: Long): Long {
        val nextTick =
            if (intervalMillis > 0) (elapsed / intervalMillis + 1) * intervalMillis else endMillis
        // An interval of 0 or less means no ticks before the end. The 1 ms floor keeps the delay
        // positive.
        return (minOf(nextTick, endMillis) - elapsed).coerceAtLeast(1L)
    }

    private fun onTick(elapsed: Long) {
        activity.viewModel.elapsedMillis = elapsed
        showProgress(elapsed)
        with(activity) { proceedIfReady() }
    }

    private fun finish() {
        isRunning = false
        countedMillis = endMillis
        activity.viewModel.elapsedMillis = endMillis
        // After finish, isPaused is false because countedMillis equals endMillis, so resume does
        // nothing.
        activity.binding.linearProgressBar.progress = activity.binding.linearProgressBar.max
        activity.viewModel.allowSkip()
    }

    /** The bar covers one step of the countdown, so it fills once per step. */
    private fun showProgress(elapsed: Long) {
        val bar = activity.binding.linearProgressBar
        val step = activity.viewModel.timerIntervalMillis
        val progress = if (step > 0) elapsed % step else elapsed
        // A step boundary shows the bar full rather than empty.
        val shown = if (progress == 0L && elapsed > 0) bar.max else progress.toInt()
        bar.setProgressCompat(shown, true)
    }
}
