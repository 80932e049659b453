/*
 * Calls resetAll on the terminal verification results held in the ProcessingTlvSet, then ends the
 * application with END_APPLICATION.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.tvrvalidation

import com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup.ProcessingTlvSet
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.OutcomeCodes
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TvrResetFlow : FlowOperations {
    override fun process(transaction: TransactionFlow<*>) {
        // Requires the flow data to be a ProcessingTlvSet; the cast throws otherwise.
        val data = transaction.data as ProcessingTlvSet
        data.processingResult.resetAll()
        transaction.handleEndApplication(OutcomeCodes.END_APPLICATION)
    }
}
