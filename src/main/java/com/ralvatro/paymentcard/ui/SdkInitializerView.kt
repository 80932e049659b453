/*
 * Shows an overlay that switches between a loading panel and an error panel, and each panel has
 * its own animation. authenticating reveals the overlay in its loading state, which cancels the
 * error animation. error swaps to the error panel, fills in any texts that were given and wires
 * the retry and close buttons. success runs the caller's completion and then hides the overlay
 * once its fade finishes. Both authenticating and success can be postponed through delay.
 */
package com.ralvatro.paymentcard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ralvatro.paymentcard.databinding.SdkInitializerViewBinding
import com.ralvatro.paymentcard.fadeIn
import com.ralvatro.paymentcard.fadeOut
import com.ralvatro.paymentcard.utils.delay

class SdkInitializerView : RelativeLayout {
	private val TAG = "SdkInitializerView"

	lateinit var binding: SdkInitializerViewBinding

	constructor(context: Context) : super(context) {
		binding = SdkInitializerViewBinding.inflate(LayoutInflater.from(context), this, true)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		binding = SdkInitializerViewBinding.inflate(LayoutInflater.from(context), this, true)
	}

	fun authenticating(delay: Long = 0) {
		// Visibility and animation changes happen inside the delayed block, so nothing changes
		// until delay runs it.
		delay(delay) {
			visibility = VISIBLE
			binding.loadingView.visibility = VISIBLE
			binding.loadingAnimation.playAnimation()

			binding.errorView.visibility = GONE
			binding.errorAnimation.cancelAnimation()
		}
	}

	fun error(
		title: String? = null,
		message: String? = null,
		description: String? = null,
		onRetry: () -> Unit,
		onClose: () -> Unit) {
		binding.loadingView.fadeIn()
		binding.loadingView.visibility = GONE
		binding.loadingAnimation.cancelAnimation()

		binding.errorView.fadeOut()
		binding.errorView.visibility = VISIBLE
		binding.errorAnimation.playAnimation()

		// A null argument leaves the text that the previous call or the layout set.
		title?.let { binding.txtTitle.text = it }
		message?.let { binding.txtMessage.text = it }
		description?.let { binding.txtDescription.text = it }

		// Each call replaces the earlier listeners, so only the latest callbacks fire.
		binding.btnRetry.setOnClickListener {
			onRetry.invoke()
			binding.errorAnimation.cancelAnimation()
		}

		binding.btnClose.setOnClickListener {
			onClose.invoke()
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
	}

	fun success(delay: Long = 0, completion: () -> Unit) {
		delay(delay) {
			completion()
			// Completion runs before the fade starts. The overlay is hidden, and both animations
			// stop, only in the callback passed to fadeIn.
			this.fadeIn {
				this.visibility = GONE
				binding.loadingAnimation.cancelAnimation()
				binding.errorAnimation.cancelAnimation()
			}
		}
	}
}
