/*
 * Shows a payment transaction's outcome on screen: the view inflates its layout into itself, and
 * callers switch it between a waiting state with a countdown and a final approved or failed state.
 * Each state sets the title, the subtitle and its size, and the card scheme icon. The final states
 * stop the countdown and run a status animation, and the caller's completion runs when that
 * animation ends. Calling waiting first starts the countdown, and if it runs out the view falls
 * through to the failed state with the same completion.
 */
package com.ralvatro.paymentcard.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.databinding.TransactionStatusViewBinding
import com.ralvatro.paymentcard.utils.Player
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.extentions.showFailed
import com.ralvatro.paymentcard.utils.extentions.showSuccess

public class TransactionStatusView : RelativeLayout {
    private val TAG = "TransactionStatusView"
    /**
     * Both constructors assign this, so it is ready before any public method can be called.
     */
    lateinit var binding: TransactionStatusViewBinding

    constructor(context: Context) : super(context) {
        binding = TransactionStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TransactionStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun playSound(sound: Int) = Player.play(context, sound)

    public fun onCenterClick(onClick: () -> Unit) {
        // Setting a new listener replaces the earlier one, so only the most recent callback runs.
        binding.viewCenter.setOnClickListener { _ ->
            onClick()
        }
    }

    public fun showFailed(paymentCard: EmvCardSession?, completion: () -> Unit) {
        val binding = binding

        binding.statusAnimation.visibility = VISIBLE

        binding.txtTitle.setText(R.string.failed)
        binding.txtSubTitle.setText(R.string.failed_tr)
        binding.txtSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._10sdp))
        // With a null session the resource id is 0, which leaves the scheme image empty.
        binding.imgScheme.setImageResource(paymentCard?.schemeIcon() ?: 0)

        // Stops the countdown that waiting started, so it stops running once a final result is
        // shown.
        binding.txtCountdown.stop()
        binding.statusAnimation.showFailed {
            completion()
        }
    }

    public fun showSuccess(paymentCard: EmvCardSession?, completion: () -> Unit) {
        val binding = binding

        binding.statusAnimation.visibility = VISIBLE

        binding.txtTitle.setText(R.string.approved)
        binding.txtSubTitle.setText(R.string.approved_tr)
        binding.txtSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._10sdp))
        binding.imgScheme.setImageResource(paymentCard?.schemeIcon() ?: 0)

        binding.txtCountdown.stop()
        binding.statusAnimation.showSuccess {
            completion()
        }
    }

    public fun waiting(paymentCard: EmvCardSession?, completion: () -> Unit) {
        val binding = binding

        // The animation stays hidden while waiting; showFailed and showSuccess make it visible
        // again.
        binding.statusAnimation.visibility = INVISIBLE
        binding.txtCountdown.visibility = VISIBLE

        binding.txtTitle.setText(R.string.processing_title)
        binding.txtSubTitle.setText(R.string.processing_subtitle)
        binding.txtSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._9sdp))
        binding.imgScheme.setImageResource(paymentCard?.schemeIcon() ?: 0)

        // The timeout is read from the configuration on every call, so a changed value takes
        // effect at the next wait.
        val requestTimeout = RalvatroConfigs.configurations().requestTimeout()
        binding.txtCountdown.start(requestTimeout)
        // When the countdown runs out, the transaction is shown as failed
        binding.txtCountdown.setOnCountdownEndListener {
            // The same completion is passed on, so the caller learns of the timeout only after the
            // failed animation ends.
            showFailed(paymentCard, completion)
        }
    }

}
