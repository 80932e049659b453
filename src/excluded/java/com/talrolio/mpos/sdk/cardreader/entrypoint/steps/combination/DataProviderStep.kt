/*
 * Runs a nested flow, a combination check followed by a finish step, over the list its provider
 * supplies. The public constructor always uses CombinationListProvider, while the private one
 * takes any provider. Control passes to transaction.runFlow, and this step does not call advance
 * itself.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination

import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.model.CombinationList
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.processing.CombinationCheckStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.processing.completion.CombinationFinishStep
import com.talrolio.mpos.sdk.transaction.flow.Flow
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionDataProvider
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class DataProviderStep private constructor(private val dataProvider: TransactionDataProvider<CombinationList>) : FlowOperations {
    constructor() : this(CombinationListProvider())

    override fun process(transaction: TransactionFlow) {
        val flow = Flow<TransactionFlow>()
                .step(CombinationCheckStep())
                .step(CombinationFinishStep())

        transaction.runFlow(dataProvider, flow)
    }
}
