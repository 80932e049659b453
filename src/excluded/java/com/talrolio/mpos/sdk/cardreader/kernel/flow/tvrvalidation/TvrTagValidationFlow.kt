/*
 * Runs a nested TvrDataFlow over the current transaction data with a two-entry chain: a
 * TvrFlowValidationTagStep for the given tag and length range, then TvrResetFlow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.tvrvalidation

import com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup.ProcessingTlvSet
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.StepChain
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.flow.TvrDataFlow

class TvrTagValidationFlow(private val tlvTag: Tag, private val validLengthRange: IntRange?) :
    FlowOperations {
    override fun process(transaction: TransactionFlow<*>) {
        // Entry order matters: the TVR reset and end of application follow only when the tag step
        // advances.
        transaction.startNested(
            TvrDataFlow(transaction.data),
            StepChain<ProcessingTlvSet>()
                .add(TvrFlowValidationTagStep(tlvTag, validLengthRange))
                .add(TvrResetFlow())
        )
    }
}
