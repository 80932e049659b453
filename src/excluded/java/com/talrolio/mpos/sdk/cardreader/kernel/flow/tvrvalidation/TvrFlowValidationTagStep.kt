/*
 * Reusable chain step that looks up a caller-chosen tag, handing the optional length range to the
 * TlvStep base. It either advances to the next chain entry or completes the transaction flow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.tvrvalidation

import com.talrolio.mpos.sdk.cardreader.kernel.TlvStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup.ProcessingTlvSet
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TvrFlowValidationTagStep(private val tag: Tag, validLengthRange: IntRange?) : TlvStep<ProcessingTlvSet>(validLengthRange) {
    override fun getTlv(input: TransactionFlow<ProcessingTlvSet>): Tlv {
        return input.data.findTlv(tag.tag)
    }

    override fun onFound(tlv: Tlv?, transaction: TransactionFlow<ProcessingTlvSet>) {
        transaction.advance()
    }

    override fun onFailure(tlv: Tlv, transaction: TransactionFlow<ProcessingTlvSet>) {
        // Failure calls complete() rather than handleEndApplication, unlike the cryptogram steps.
        transaction.complete()
    }

    override val stepName = "TVRFlowValidationTagStep"
}
