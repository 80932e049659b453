/*
 * Decides what follows an unsuccessful GPO response by looking at the card's error. Either
 * command-not-allowed error leads to a retry with a CD_CVM try-again outcome, and any other error
 * goes to end-or-retry handling.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.outcome.check

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.card.apdu.response.ProcessingOptionsResponse
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType

internal class ProcessingOptionsErrorStep : FlowOperations {

    override fun process(transaction: TransactionFlow<*>) {
        // A null error means the response carries no error object, so the elvis branch calls
        // handleEndApplication rather than any retry.
        transaction.data<ProcessingOptionsResponse>().error
            ?.let { error: GetProcessingOptionsError ->
                when {
                    // "Command not allowed" errors can be retried, anything else ends the transaction
                    error.isErrorCommandNotAllowedDisplayNotPresent ||
                            error.isErrorCommandNotAllowedDisplayPresent -> {
                        transaction.tryAgain(TryAgainOutcomeType.CD_CVM)
                    }
                    else -> {
                        transaction.onEndOrRetry()
                    }
                }
            } ?: transaction.handleEndApplication()
    }
}
