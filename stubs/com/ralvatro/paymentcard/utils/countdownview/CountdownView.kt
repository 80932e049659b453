// Stands in for the countdown text view the payment SDK bundles: counts down from a duration, with interval and end listeners.
package com.ralvatro.paymentcard.utils.countdownview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun interface OnCountdownEndListener { fun onEnd(view: CountdownView) }
    fun interface OnCountdownIntervalListener { fun onInterval(view: CountdownView, remainTime: Long) }

    private var timer: CountDownTimer? = null
    private var endListener: OnCountdownEndListener? = null
    private var intervalListener: OnCountdownIntervalListener? = null
    private var interval = 1000L

    fun start(millis: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(millis, interval) {
            override fun onTick(left: Long) {
                text = (left / 1000).toString()
                intervalListener?.onInterval(this@CountdownView, left)
            }
            override fun onFinish() {
                text = "0"
                endListener?.onEnd(this@CountdownView)
            }
        }.start()
    }

    fun stop() { timer?.cancel(); timer = null }

    fun setOnCountdownEndListener(listener: OnCountdownEndListener) { endListener = listener }

    fun setOnCountdownIntervalListener(interval: Long, listener: OnCountdownIntervalListener) {
        this.interval = interval.coerceAtLeast(1)
        intervalListener = listener
    }

    override fun onDetachedFromWindow() { stop(); super.onDetachedFromWindow() }
}
