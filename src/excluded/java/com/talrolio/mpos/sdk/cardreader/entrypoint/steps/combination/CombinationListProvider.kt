/*
 * Supplies the combination list for a nested flow, read from processingData.combinationData; when
 * that data is null, the list is empty rather than an error.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination

import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.model.CombinationList
import com.talrolio.mpos.sdk.transaction.flow.TransactionDataProvider
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class CombinationListProvider : TransactionDataProvider<CombinationList> {

    override fun provideData(transaction: TransactionFlow): CombinationList {
        val combinations = transaction.processingData.combinationData?.combinations ?: listOf()
        return CombinationList(combinations)
    }
}
