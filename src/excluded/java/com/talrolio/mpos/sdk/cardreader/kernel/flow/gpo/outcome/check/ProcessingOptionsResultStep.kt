/*
 * Splits GPO responses by their success flag: a successful response completes the current run, and
 * any other response advances to the next step in the chain, such as the error check.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.outcome.check

import com.talrolio.mpos.sdk.card.apdu.response.ProcessingOptionsResponse
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ProcessingOptionsResultStep : FlowOperations {

    override fun process(transaction: TransactionFlow<*>) {
        if (transaction.data<ProcessingOptionsResponse>().isSuccessful)
            transaction.complete()
        else
            transaction.advance()
    }
}
