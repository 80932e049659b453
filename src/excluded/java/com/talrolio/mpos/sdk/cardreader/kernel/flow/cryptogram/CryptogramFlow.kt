/*
 * Decides whether a card's cryptogram response gets processed: when the ProcessingData carries
 * one, a nested CryptogramStepFlow runs a chain of a data check, an application-cryptogram
 * presence check and the processing step, in that order. Otherwise the application ends at once.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cryptogram

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.card.checks.steps.ProcessingDataCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup.ProcessingTlvSet
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.card.checks.flows.CryptogramStepFlow
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.ProcessingStep
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.StepChain
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

class CryptogramFlow : FlowOperations {
    override fun process(transaction: TransactionFlow<*>) {
        // The cast assumes the flow data is ProcessingData; any other type throws
        // ClassCastException.
        if ((transaction.data as ProcessingData).cryptogramResponse != null) {
            val flowChain = StepChain<ProcessingTlvSet>()
                .add(ProcessingDataCheck())
                .add(IsApplicationCryptogramPresentStep())
                .add(ProcessingStep())
            transaction.startNested(CryptogramStepFlow(), flowChain)
        } else {
            transaction.handleEndApplication()
        }
    }
}
