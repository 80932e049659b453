/*
 * Drives the on-screen side of a contactless card payment by reacting to card-reader events. A tap
 * or scheme selection stops the scan countdown. A successful card read either opens a PIN dialog
 * or goes straight to cardSuccess, which starts the server-response countdown and the scheme
 * animation. The session is then handed to onCardProcessingComplete with serverProcessComplete as
 * the reply handler, which shows success or failure, or reopens the PIN dialog for certain server
 * codes. The current session lives in paymentCard and is overwritten by each callback, and the
 * result sound waits in paymentStatusSound until the animation-end step plays it.
 */
package com.ralvatro.paymentcard.card

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.hideAnimation
import com.ralvatro.paymentcard.onCardProcessingComplete
import com.ralvatro.paymentcard.onRequestTimerEnd
import com.ralvatro.paymentcard.showAnimation
import com.ralvatro.paymentcard.background_services.ReverseTransactionService
import com.ralvatro.paymentcard.databinding.ScanCardTimerViewBinding
import com.ralvatro.paymentcard.model.NfcStatus
import com.ralvatro.paymentcard.model.TerminalStatus
import com.ralvatro.paymentcard.model.VerificationMethod
import com.ralvatro.paymentcard.model.VerificationRequiredBy
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.server.reversalRequestModel
import com.ralvatro.paymentcard.ui.PinDialog
import com.ralvatro.paymentcard.ui.PosStatusIndicator
import com.ralvatro.paymentcard.ui.ScanCardDialog
import com.ralvatro.paymentcard.ui.scanCardDialog
import com.ralvatro.paymentcard.ui.TransactionStatusView
import com.ralvatro.paymentcard.utils.Player
import com.ralvatro.paymentcard.utils.delay
import com.ralvatro.paymentcard.utils.extentions.animate
import com.ralvatro.paymentcard.utils.extentions.onEnd
import com.ralvatro.paymentcard.utils.extentions.toLog

class ScanCardImplementation(
    private val activity: FragmentActivity,
    private val indicator: PosStatusIndicator,
    private val schemeAnimation: LottieAnimationView,
    private val statusView: TransactionStatusView,
    private val scanCardTimeout: ScanCardTimerViewBinding,
    private val onPaymentProcessComplete: (status: Boolean, request: TxnRequest?, response: TxnResponse?, throwable: Throwable?) -> Unit,
    private val onTrySecondaryEntryInterface: ((EmvCardSession) -> Unit),
) : EdfaContactlessEvents {

    /**
     * Latest session from any reader callback; the timeout, PIN and result steps all read it, so
     * it must be set before they run.
     */
    var paymentCard: EmvCardSession? = null
    internal var pinDialog: PinDialog? = null
    /**
     * Starts as the constructor callback but may be replaced; onTrySecondaryEntryInterface calls
     * whatever it holds at that moment.
     */
    var trySecondaryEntryInterface = onTrySecondaryEntryInterface
    var onCardTap: (() -> Unit)? = null
    /**
     * Set by serverProcessComplete and played when the scheme animation ends; it is null until a
     * server result has arrived.
     */
    var paymentStatusSound: Int? = null
    var onWaitingForCardToTap: (() -> Unit)? = null
    var showMessage: ((String, Int) -> Unit)? = null
    /**
     * Zero until startScanCardTimeOut(time, onEnd) stores a duration; waitingForCardToTap restarts
     * the countdown with this value.
     */
    var scanTimerDuration = 0L

    override fun supportedSchemeNotFound() {
        "supportedSchemeNotFound: ".toLog(tag = "ContactlessEvents")
        showMessage?.invoke("Card not supported, Try another card", 2000)
    }

    private fun serverProcessComplete(
        status: Boolean,
        request: TxnRequest?,
        response: TxnResponse?,
        throwable: Throwable?
    ) {
        // A business failure with response code 600 or 196 is not reported as a result; instead
        // the PIN dialog opens with SERVER as the requester, once the scheme animation is near its
        // end.
        if (response != null && response.isBusinessFailure() && (response.transaction.responseCode == "600" || response.transaction.responseCode == "196")) {
            waitForAnimToFinishAskForPin()
            return
        }
        // When the flow type ends the flow here, neither the status view nor the completion
        // callback runs.
        val finishTransaction = RalvaTroPlugin.flowType.finishFlowIfImmediate(status, response, scanCardDialog)
        if (finishTransaction) {
            return
        }
        // Success needs both a true status and a response; a true status with a null response
        // takes the failure branch.
        if (status && response != null) {
            paymentStatusSound = R.raw.pos_success_indicator_beep
            statusView.showSuccess(paymentCard) {
                onPaymentProcessComplete(status, request, response, null)
            }
        } else {
            paymentStatusSound = R.raw.pos_indicator_beep_twice
            statusView.showFailed(paymentCard) {
                onPaymentProcessComplete(status, request, response, throwable)
            }
        }

    }

    private fun showPinDialog(pinDialog: PinDialog) {
        // Dismisses any dialog already shown so that only the newest one stays open.
        this.pinDialog?.dismissAllowingStateLoss()
        this.pinDialog = pinDialog
        pinDialog.show(activity)
    }

    override fun waitingForCardToTap() {
        "waitingForCardToTap: ".toLog(tag = "ContactlessEvents")
        onWaitingForCardToTap?.invoke()
        startScanCardTimeOut()
    }

    private fun startRequestTimeoutCountdown() {
        activity.runOnUiThread {
            // The block runs when the waiting countdown ends without a server reply.
            statusView.waiting(paymentCard) {
                // Server did not answer in time: reverse the transaction and report a timeout
                val server = RalvaTroPlugin.server
                // Both values are read with !!, so a session without a transaction id or a
                // selected scheme throws here.
                val transactionId = paymentCard?.txnParams?.transactionId!!
                val schemeID = paymentCard?.selectedAppTemplate?.scheme?.schemeID!!
                val request = server.reversalRequestModel(transactionId, schemeID)
                // The reversal request goes to a background service before the failure is reported
                // to the caller.
                ReverseTransactionService.start(activity, request)
                onRequestTimerEnd?.invoke()
                onPaymentProcessComplete(
                    false,
                    null,
                    null,
                    EdfaException(Error.CUSTOM("Time Out - Server not responding for this transaction", "", -1))
                )
            }
        }
    }

    private fun stopScanCardTimeOut() {
        runOnUi {
            scanCardTimeout.root.visibility = View.INVISIBLE
            scanCardTimeout.scanCardTimerCountdown.stop()
        }
    }

    private fun cardSuccess(paymentCard: EmvCardSession) {
        // The response countdown starts before the 500 ms delay, so its time also includes the
        // scheme animation.
        startRequestTimeoutCountdown()
        delay(500) {
            schemeAnimation.showAnimation()
            // The first lambda plays the scheme sound; the second runs at the end, swapping the
            // scheme animation for the status view and playing the stored result sound.
            schemeAnimation.animate(paymentCard.schemeAnimation(), {
                Player.play(schemeAnimation.context, paymentCard.schemeSound())
            }) {
                statusView.showAnimation()
                schemeAnimation.hideAnimation()
                playSound(paymentStatusSound)
            }
        }
    }

    override fun onCardConnected(paymentCard: EmvCardSession) {
        "onPaymentCardConnected: ".toLog(tag = "ContactlessEvents")
        // Stored before removeUnSupportedSchemes and selectScheme, which both receive this object
        // as their listener.
        this.paymentCard = paymentCard
        paymentCard.log()
        paymentCard.removeUnSupportedSchemes(this)
        paymentCard.selectScheme(this)

    }

    override fun onCardProcessComplete(paymentCard: EmvCardSession) {
        "onCardProcessComplete: Success >> ${paymentCard.isSuccess()}".toLog(tag = "ContactlessEvents")
        this.paymentCard = paymentCard
        // A failed card read produces no UI change or callback from this method.
        if (paymentCard.isSuccess()) {
            // With a PIN required, cardSuccess and the hand-off run only after a PIN is entered in
            // the dialog.
            if (paymentCard.isPinRequired()) {
                verificationRequired(VerificationRequiredBy.CARD)
            }
            else {
                activity.runOnUiThread {
                    cardSuccess(paymentCard)
                    onCardProcessingComplete?.invoke(paymentCard, this::serverProcessComplete)
                }
            }
        }
    }

    override fun onCardSchemeSelected(paymentCard: EmvCardSession) {
        "onSchemeSelected: ".toLog(tag = "ContactlessEvents")
        this.paymentCard = paymentCard
        paymentCard.invokeKernel()
        // Stops the scan countdown after the kernel is started, since a card has now been read.
        stopScanCardTimeOut()
    }

    override fun onCardTap() {
        "onCardTap: ".toLog(tag = "ContactlessEvents")
        onCardTap?.invoke()
        stopScanCardTimeOut()
    }

    override fun onError(throwable: EdfaException) {
        "onError: $throwable".toLog(tag = "ContactlessEvents")
    }

    override fun onNfcStatus(status: NfcStatus) {
        "onNfcStatus: ${status.name}".toLog(tag = "ContactlessEvents")
    }

    override fun onTerminalStatus(status: TerminalStatus) {
        // Every status is passed to the indicator.
        indicator.handle(status)
        "onTerminalStatus: ${status.name}".toLog(tag = "ContactlessEvents")
        when (status) {
            TerminalStatus.ERROR -> {

            }
            else -> {}
        }
    }

    override fun onTrySecondaryEntryInterface(cardSession: EmvCardSession) {
        "onTrySecondaryEntryInterface: ".toLog(tag = "ContactlessEvents")
        trySecondaryEntryInterface.invoke(cardSession)
    }

    fun verificationRequired(by: VerificationRequiredBy) {
        // Entering a PIN stores the PIN, the requester and the PIN method on the session, then
        // runs the same success path as a card read without a PIN. Cancelling closes every open
        // scan card and PIN dialog.
        showPinDialog(PinDialog(false, { pin ->
            paymentCard?.setVerificationData(pin)
            paymentCard?.setVerificationRequiredBy(by)
            paymentCard?.setVerificationMethod(VerificationMethod.PIN)
            // cardSuccess is not wrapped in runOnUiThread here; only the hand-off below is posted
            // to the UI thread.
            cardSuccess(paymentCard!!)
            activity.runOnUiThread {
                onCardProcessingComplete?.invoke(paymentCard!!, this::serverProcessComplete)
            }
        }, {
            activity.supportFragmentManager.fragments.forEach {
                if (it is ScanCardDialog || it is PinDialog) {
                    (it as DialogFragment).dismissAllowingStateLoss()
                }
            }
        }))
    }


    /**
     * A null sound id plays nothing.
     */
    fun playSound(paymentStatusSound: Int?) {
        paymentStatusSound?.let {
            Player.play(activity, it)
        }
    }

    fun waitForAnimToFinishAskForPin() {
        // Example: at progress 0.5 the dialog waits for the animation's end listener; at 0.97 it
        // opens at once.
        if (schemeAnimation.progress < 0.95) {
            schemeAnimation.onEnd {
                verificationRequired(VerificationRequiredBy.SERVER)
            }
        } else {
            verificationRequired(VerificationRequiredBy.SERVER)
        }
    }

    private fun startScanCardTimeOut() {
        runOnUi {
            scanCardTimeout.root.visibility = View.VISIBLE
            scanCardTimeout.scanCardTimerCountdown.start(scanTimerDuration)
        }

    }

    fun runOnUi(callback: () -> Unit) {
        activity.runOnUiThread {
            callback()
        }
    }

    /**
     * Sets up the countdown and progress bar, and stores time so later restarts from
     * waitingForCardToTap use the same length; onEnd runs when the countdown finishes.
     */
    fun startScanCardTimeOut(time: Long, onEnd: () -> Unit) {
        scanTimerDuration = time
        scanCardTimeout.root.visibility = View.VISIBLE
        scanCardTimeout.scanCardTimerProgress.max = time.toInt()
        scanCardTimeout.scanCardTimerCountdown.start(time)
        // The bar counts up in the same units as the countdown: with time 30000 and 12000 left, it
        // shows 18000 of 30000.
        scanCardTimeout.scanCardTimerCountdown.setOnCountdownIntervalListener(1) { view, remainingTime ->
            scanCardTimeout.scanCardTimerProgress.setProgressCompat(
                scanCardTimeout.scanCardTimerProgress.max - remainingTime.toInt(), true
            )
        }
        scanCardTimeout.scanCardTimerCountdown.setOnCountdownEndListener {
            onEnd()
        }
    }

    companion object {
        /** The UI-thread step after a card read without PIN: shows success and hands the session on. */
        @JvmStatic
        fun processSession(impl: ScanCardImplementation, paymentCard: EmvCardSession) {
            impl.cardSuccess(paymentCard)
            onCardProcessingComplete?.invoke(paymentCard, impl::serverProcessComplete)
        }
    }
}
