/*
 * Accepts a retrieval reference number (RRN) for a refund and makes sure the shared txnParams
 * carry an original transaction holding that RRN. It then starts the refund flow through
 * props.refundXBegin, passing every callback through unchanged. txnParams is changed before the
 * flow begins, so refundXBegin sees the new RRN.
 */
package com.ralvatro.paymentcard

import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific

internal class RefundRrnHandler(
    private val txnParams: TxnParams,
    private val props: RalvaTroPluginProps,
    private val activity: FragmentActivity,
    private val onRequestTimerEnd: () -> Unit,
    private val onCardScanTimerEnd: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onPaymentProcessComplete: (
        Boolean,
        String,
        Transaction,
        Boolean,
    ) -> Unit,
    private val onCancelByUser: () -> Unit,
    private val presentationType: PresentationType,
) : Function1<String, Unit> {
    override fun invoke(rrn: String) {
        // A transaction already held in txnParams is kept as it is; a new one is built from the
        // RRN only when none exists.
        val txn = txnParams.originalTransaction ?: Transaction.withRRN(rrn)
        txnParams.originalTransaction = txn
        // The RRN is overwritten even on an existing transaction. padStart adds leading zeros only
        // when the RRN is shorter than the second value of the pair: with 12, "1234" becomes
        // "000000001234", while a longer RRN is left unchanged.
        txnParams.originalTransaction?.rrn = rrn.padStart(
            PartnerSpecific.rrnNumberLength().second,
            '0',
        )
        props.refundXBegin(
            activity,
            onRequestTimerEnd,
            onCardScanTimerEnd,
            onError,
            onPaymentProcessComplete,
            onCancelByUser,
            presentationType,
            txnParams,
        )
    }
}
