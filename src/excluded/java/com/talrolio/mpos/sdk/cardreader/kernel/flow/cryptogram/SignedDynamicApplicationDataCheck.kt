/*
 * Chain step that checks the ProcessingTlvSet for signed dynamic application data. On success the
 * chain advances; on failure the application ends with END_APPLICATION.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cryptogram

import com.talrolio.mpos.sdk.cardreader.kernel.TlvStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup.ProcessingTlvSet
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.OutcomeCodes
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

class SignedDynamicApplicationDataCheck : TlvStep<ProcessingTlvSet>() {
    override fun getTlv(input: TransactionFlow<ProcessingTlvSet>): Tlv =
        input.data.findTlv(Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)

    override fun onFound(tlv: Tlv?, transaction: TransactionFlow<ProcessingTlvSet>) {
        transaction.advance()
    }

    override fun onFailure(tlv: Tlv, transaction: TransactionFlow<ProcessingTlvSet>) {
        // Unlike the application-cryptogram step, failure here also passes a UI message identifier
        // asking the user to insert, swipe or try another card.
        transaction.handleEndApplication(OutcomeCodes.END_APPLICATION, UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD)
    }

    override val stepName = "SignedDynamicApplicationDataCheck"
}
