/*
 * Checks one tag in a GPO response through the TagStep base, which receives the optional length
 * range. A tag found by the lookup advances the flow, and the absent case calls complete instead.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.gpo.tags.mandatory

import com.talrolio.mpos.sdk.card.apdu.response.ProcessingOptionsResponse
import com.talrolio.mpos.sdk.cardreader.kernel.TagStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class MandatoryTagCheckStep(
    private val tag: Tag,
    tagLengthRange: IntRange?
) : TagStep<ProcessingOptionsResponse>(tagLengthRange) {

    /**
     * The tlv is nullable here but non-null in onTagAbsent; this step ignores it in both cases.
     */
    override fun onTagPresent(
        tlv: Tlv?,
        transaction: TransactionFlow<ProcessingOptionsResponse>
    ) {
        transaction.advance()
    }

    /**
     * Calls complete, the event that the enclosing TagRangeStep chain answers with its onComplete
     * callback.
     */
    override fun onTagAbsent(
        tlv: Tlv,
        transaction: TransactionFlow<ProcessingOptionsResponse>
    ) {
        transaction.complete()
    }

    // Falls back to an empty TLV for the tag when the response does not contain it
    override fun findTagTlv(input: TransactionFlow<ProcessingOptionsResponse>): Tlv =
        input.data<ProcessingOptionsResponse>().requireContent().tlvs.find { it.tag == tag.tag } ?: Tlv(tag.tag)

    /**
     * Label for this step, built from the raw tag value, the same value the lookup compares
     * against.
     */
    override fun describe(): String = "MandatoryCheckTagValidationStep[${tag.tag}]"
}
