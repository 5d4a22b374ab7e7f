package com.alnonia.android.views.widget

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down to a time in the future, calling onTimerTick every countDownInterval ms and
 * onTimerFinish once at the end. Callbacks run on the main thread. A tick that would land past the
 * end is skipped, so the last onTimerTick may come less than countDownInterval before the finish.
 */
abstract class CustomCountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private var stopTimeInFuture = 0L
    private var cancelled = false

    private val tick = object : Runnable {
        override fun run() {
            synchronized(this@CustomCountDownTimer) {
                if (cancelled) return
                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                if (millisLeft <= 0) {
                    onTimerFinish()
                    return
                }
                val tickStart = SystemClock.elapsedRealtime()
                onTimerTick(millisLeft)
                // The time spent in onTimerTick is taken off the next delay so ticks do not drift.
                val tickDuration = SystemClock.elapsedRealtime() - tickStart
                var delay: Long
                if (millisLeft < countDownInterval) {
                    delay = millisLeft - tickDuration
                    if (delay < 0) delay = 0
                } else {
                    delay = countDownInterval - tickDuration
                    // A tick longer than the interval skips to the next whole interval.
                    while (delay < 0) delay += countDownInterval
                }
                handler.postDelayed(this, delay)
            }
        }
    }

    abstract fun onTimerTick(millisUntilFinished: Long)

    abstract fun onTimerFinish()

    /**
     * Starts (or restarts) the countdown from the full millisInFuture.
     */
    @Synchronized
    fun start(): CustomCountDownTimer {
        cancelled = false
        handler.removeCallbacks(tick)
        if (millisInFuture <= 0) {
            onTimerFinish()
            return this
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        handler.post(tick)
        return this
    }

    /**
     * After cancel neither callback runs until start is called again.
     */
    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeCallbacks(tick)
    }
}
