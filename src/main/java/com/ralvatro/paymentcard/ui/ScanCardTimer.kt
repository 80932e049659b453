/*
 * Drives a progress indicator from a countdown view inside an inflated timer layout. start sets
 * the bar's maximum to the duration and starts the countdown. On each interval tick it sets the
 * bar to that maximum minus the reported progress, then runs the caller's callback when the
 * countdown ends. stop halts only the countdown.
 */
package com.ralvatro.paymentcard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ralvatro.paymentcard.databinding.ScanCardTimerViewBinding
import java.util.Timer

class ScanCardTimer : RelativeLayout {
	private val TAG = "ScanCardTimer"

	lateinit var binding: ScanCardTimerViewBinding

	private val timer by lazy { Timer() }

	constructor(context: Context) : super(context) {
		binding = ScanCardTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		binding = ScanCardTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		invalidate()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
	}

	fun start(durationMillis: Long, onEnd: () -> Unit) {
		with(binding) {
			// The duration is narrowed to Int, so it must fit in an Int to give a usable maximum.
			scanCardTimerProgress.max = durationMillis.toInt()
			scanCardTimerCountdown.start(durationMillis)
			scanCardTimerCountdown.setOnCountdownIntervalListener(1) { _, progress ->
				scanCardTimerProgress.setProgressCompat(scanCardTimerProgress.max - progress.toInt(), true)
			}
			scanCardTimerCountdown.setOnCountdownEndListener {
				onEnd()
			}
		}
	}

	fun stop() {
		binding.scanCardTimerCountdown.stop()
	}
}
