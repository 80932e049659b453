/*
 * Chain step that looks up the application cryptogram tag in the ProcessingTlvSet, then either
 * lets the chain continue or ends the application with END_APPLICATION.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cryptogram

import com.talrolio.mpos.sdk.cardreader.kernel.TlvStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup.ProcessingTlvSet
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.OutcomeCodes
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class IsApplicationCryptogramPresentStep : TlvStep<ProcessingTlvSet>() {
    /**
     * findTlv never returns null: a missing tag comes back as a Tlv built from the tag alone, so
     * absence is not signalled by null here.
     */
    override fun getTlv(input: TransactionFlow<ProcessingTlvSet>): Tlv =
        input.data.findTlv(Tag.APPLICATION_CRYPTOGRAM.tag)

    override fun onFound(tlv: Tlv?, transaction: TransactionFlow<ProcessingTlvSet>) {
        transaction.advance()
    }

    override fun onFailure(tlv: Tlv, transaction: TransactionFlow<ProcessingTlvSet>) {
        transaction.handleEndApplication(OutcomeCodes.END_APPLICATION)
    }

    override val stepName = "IsApplicationCryptogramPresentStep"
}
