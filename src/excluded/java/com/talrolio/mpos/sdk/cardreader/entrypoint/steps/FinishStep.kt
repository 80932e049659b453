/*
 * Passes control straight to the next step and touches no transaction data.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.steps

import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class FinishStep : FlowOperations {

    override fun process(transaction: TransactionFlow) {
        transaction.advance()
    }

}
