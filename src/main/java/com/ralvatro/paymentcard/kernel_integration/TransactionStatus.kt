/*
 * Reduces the outcome types of four payment kernels to one TransactionStatus enum, so callers
 * handle a single set of results. Each overloaded from() picks a constant with a when expression,
 * then logs it through apply before returning it. Approved and online outcomes from every source
 * end up as ONLINE_REQUEST. Unknown or unlisted values end up as ERROR.
 */
package com.ralvatro.paymentcard.kernel_integration

import com.zalrotix.softpos.payment.model.transaction.TransactionEndStatus
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.mastercard.terminalsdk.objects.OutcomeParameterSet
import com.pelvinex.app.ttpkernel.TtpOutcome

enum class TransactionStatus {
    PIN_REQUIRED, ONLINE_REQUEST, MANUAL_ENTRY, DECLINED, SELECT_NEXT, TRY_AGAIN, ABORTED, ERROR, NA;


    /**
     * Each from() calls this, so every mapping leaves one log line tagged TransactionStatus.
     */
    fun log() {
        "[Kernel.Outcome] => ${this.name}".toLog("TransactionStatus")
    }

    companion object {

        /**
         * This when names every TransactionEndStatus constant and has no else branch, so a new
         * constant in that enum stops compilation here. For example, TRY_ANOTHER_INTERFACE yields
         * TRY_AGAIN, and COMPLETE and UNKNOW both report ERROR.
         */
        fun from(status: TransactionEndStatus): TransactionStatus {
            return when (status) {
                TransactionEndStatus.APPROVED -> ONLINE_REQUEST
                TransactionEndStatus.ONLINE -> ONLINE_REQUEST
                TransactionEndStatus.SELECT_NEXT -> SELECT_NEXT
                TransactionEndStatus.TRY_ANOTHER_INTERFACE -> TRY_AGAIN
                TransactionEndStatus.TRY_AGAIN -> TRY_AGAIN
                TransactionEndStatus.DECLINED -> DECLINED
                TransactionEndStatus.END_APPLICATION -> ABORTED
                TransactionEndStatus.COMPLETE -> ERROR
                TransactionEndStatus.UNKNOW -> ERROR
            }.apply {
                log()
            }
        }

        /**
         * Only five TtpOutcome values are named here. Any other value, whatever the kernel meant
         * by it, is reported as ERROR.
         */
        fun from(ttpOutcome: TtpOutcome): TransactionStatus {
            return when (ttpOutcome) {
                TtpOutcome.COMPLETED -> ONLINE_REQUEST
                TtpOutcome.TRYNEXT -> SELECT_NEXT
                TtpOutcome.SELECTAGAIN -> TRY_AGAIN
                TtpOutcome.DECLINED -> DECLINED
                TtpOutcome.ABORTED -> ABORTED

                else -> ERROR

            }.apply {
                log()
            }

        }

        /**
         * This mapper switches on outcome.status rather than on the object itself. It is the only
         * mapper that can produce NA, passing the kernel's own NA straight through.
         */
        fun from(outcome: OutcomeParameterSet): TransactionStatus {
            return when (outcome.status) {
                OutcomeParameterSet.Status.APPROVED -> ONLINE_REQUEST
                OutcomeParameterSet.Status.ONLINE_REQUEST -> ONLINE_REQUEST
                OutcomeParameterSet.Status.SELECT_NEXT -> SELECT_NEXT
                OutcomeParameterSet.Status.TRY_AGAIN -> TRY_AGAIN
                OutcomeParameterSet.Status.DECLINED -> DECLINED
                OutcomeParameterSet.Status.END_APPLICATION -> ABORTED
                // Unlike the Zalrotix and Discover mappers, TRY_ANOTHER_INTERFACE becomes ABORTED
                // here rather than TRY_AGAIN.
                OutcomeParameterSet.Status.TRY_ANOTHER_INTERFACE -> ABORTED
                OutcomeParameterSet.Status.NA -> NA
                else -> ERROR

            }.apply {
                log()
            }
        }

        /**
         * This mapper switches on outcome.type. It is the only mapper that yields PIN_REQUIRED,
         * which comes from REQUEST_ONLINE_PIN.
         */
        fun from(outcome: TransactionOutcome): TransactionStatus {
            return when (outcome.type) {
                OutcomeType.APPROVED -> ONLINE_REQUEST
                OutcomeType.ONLINE_REQUEST -> ONLINE_REQUEST
                OutcomeType.SELECT_NEXT -> SELECT_NEXT
                OutcomeType.TRY_AGAIN -> TRY_AGAIN
                OutcomeType.DECLINED -> DECLINED
                OutcomeType.REQUEST_ONLINE_PIN -> PIN_REQUIRED
                OutcomeType.TRY_ANOTHER_INTERFACE -> TRY_AGAIN
                OutcomeType.END_APPLICATION -> ABORTED
                else -> ERROR

            }.apply {
                log()
            }
        }
    }

}
