/*
 * Function object that takes a reference string, records it on the original transaction in
 * txnParams, and then passes every stored callback and the presentation type to
 * props.captureXBegin.
 */
package com.ralvatro.paymentcard

import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific

internal class RalvaTroPluginPropsCaptureX1(
    private val txnParams: TxnParams,
    private val props: RalvaTroPluginProps,
    private val activity: FragmentActivity,
    private val onRequestTimerEnd: () -> Unit,
    private val onCardScanTimerEnd: () -> Unit,
    private val onError: (exception: Throwable?) -> Unit,
    private val onPaymentProcessComplete: (isSuccess: Boolean, errorDetail: String?, transaction: Transaction?, isSignatureNeeded: Boolean) -> Unit,
    private val onCancelByUser: () -> Unit,
    private val presentationType: PresentationType
):(String)->Unit {
    override fun invoke(input: String) {
        // Keeps an existing original transaction and only builds one from the input when none is
        // set yet.
        txnParams.originalTransaction = txnParams.originalTransaction ?: Transaction.withRRN(input)
        // Left-pads with '0' to the second value of rrnNumberLength(); for a length of 12, "4521"
        // becomes "000000004521", while longer input is kept whole.
        txnParams.originalTransaction?.rrn = input.padStart(PartnerSpecific.rrnNumberLength().second, '0')
        props.captureXBegin(activity, onRequestTimerEnd, onCardScanTimerEnd,
            onError, onPaymentProcessComplete, onCancelByUser, presentationType, txnParams)
    }
}
