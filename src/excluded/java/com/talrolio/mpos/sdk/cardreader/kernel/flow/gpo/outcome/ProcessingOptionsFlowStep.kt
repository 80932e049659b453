/*
 * Opens a nested run over the request's PDOL in which the success check on the response runs first
 * and the error check second.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.outcome

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.initiation.gpo.data.GpoData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.outcome.check.ProcessingOptionsErrorStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.outcome.check.ProcessingOptionsResultStep
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.NestedInput
import com.talrolio.mpos.sdk.transaction.flow.StepChain
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ProcessingOptionsFlowStep : FlowOperations {

    override fun process(transaction: TransactionFlow<*>) {
        // The order matters: the result step either completes or advances, so the error step is
        // reached only when the result step advances past an unsuccessful response.
        transaction.startNested(
            NestedInput(transaction.data<GpoData>().pdol),
            StepChain()
                .add(ProcessingOptionsResultStep())
                .add(ProcessingOptionsErrorStep())
        )
    }
}
