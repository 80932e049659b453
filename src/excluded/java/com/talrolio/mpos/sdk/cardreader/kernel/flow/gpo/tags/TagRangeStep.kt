/*
 * Runs one mandatory-tag check in its own nested run over the request's PDOL, passing along the
 * tag and an optional allowed length range. When that nested run completes, end-or-retry handling
 * is triggered on the enclosing transaction.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.tags

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.initiation.gpo.data.GpoData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.tags.mandatory.MandatoryTagCheckStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.NestedInput
import com.talrolio.mpos.sdk.transaction.flow.StepChain
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TagRangeStep(
    private val tag: Tag,
    private val validLengthRange: IntRange?
) : FlowOperations {

    /**
     * Leaves the range null, for tags such as issuer application data whose length this step does
     * not limit.
     */
    constructor(tag: Tag) : this(tag, null)

    override fun process(transaction: TransactionFlow<*>) {
        transaction.startNested(
            input = NestedInput(transaction.data<GpoData>().pdol),
            step = StepChain()
                .add(MandatoryTagCheckStep(tag, validLengthRange))
                // Once the nested check has finished, the outer transaction ends
                .onComplete { transaction.onEndOrRetry() }
                .build()
        )
    }
}
