/*
 * Sends the stored processing options as a GPO request and chains the checks on the card's answer:
 * a nested outcome step, then one check per tag, then a success step. Each fixed-length tag gets a
 * single-value range built from the lengths below, so a length of 2 becomes 2..2. When no
 * processing options are stored, no request is run and the transaction goes to its tearing handler
 * instead.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.initiation.gpo.data.GpoRequest
import com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.outcome.ProcessingOptionsFlowStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.initiation.gpo.checks.success.ProcessingOptionsSuccessStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.tags.TagRangeStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.StepChain
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class GetProcessingOptionsStep : FlowOperations {

    /**
     * Tag value lengths in bytes, each used as both ends of an exact range, so CPR must be 2 bytes
     * long.
     */
    private val cprLength = 2

    private val aipLength = 2

    private val atcLength = 2

    private val cidLength = 1

    override fun process(transaction: TransactionFlow<*>) {
        // A null processingOptions skips the whole chain and falls through to the elvis branch
        // below.
        transaction.processingData.processingOptions?.let {
            transaction.runFlow(
                data = GpoRequest(it),
                step = StepChain()
                    .add(ProcessingOptionsFlowStep())
                    .add(TagRangeStep(Tag.APPLICATION_INTERCHANGE_PROFILE, aipLength..aipLength))
                    .add(TagRangeStep(Tag.APPLICATION_TRANSACTION_COUNTER_ATC, atcLength..atcLength))
                    .add(TagRangeStep(Tag.ISSUER_APPLICATION_DATA))
                    .add(TagRangeStep(Tag.CRYPTOGRAM_INFORMATION_DATA, cidLength..cidLength))
                    .add(TagRangeStep(Tag.CARD_PROCESSING_REQUIREMENTS_CPR, cprLength..cprLength))
                    .add(ProcessingOptionsSuccessStep())
            )
        }
            ?: transaction.onTearing()
    }
}
