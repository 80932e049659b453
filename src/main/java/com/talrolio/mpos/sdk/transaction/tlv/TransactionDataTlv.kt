/*
 * Builds a Tlv for an EMV tag from TransactionData fields and returns null for any tag not listed.
 * The binary and numeric amount tags share one stored value, and both currency tags carry the
 * currency numeric code passed through toNumByteArray with argument 2.
 */
package com.talrolio.mpos.sdk.transaction.tlv

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.getFormattedDate
import com.talrolio.mpos.sdk.core.extensions.toNumByteArray
import com.talrolio.mpos.sdk.transaction.TransactionData

fun TransactionData.getTlv(tag: String): Tlv? = when (tag) {
    Tag.AMOUNT_REFERENCE_CURRENCY.tag,
    Tag.TRANSACTION_CURRENCY_CODE.tag -> Tlv(tag, toNumByteArray(currency.numericCode, 2))
    Tag.AMOUNT_OTHER_BINARY.tag, Tag.AMOUNT_OTHER_NUMERIC.tag -> Tlv(tag, emvCashbackAuthorized)
    Tag.AMOUNT_AUTHORISED_BINARY.tag, Tag.AMOUNT_AUTHORISED_NUMERIC.tag -> Tlv(tag, emvAmountAuthorized)
    Tag.TRANSACTION_TYPE.tag -> Tlv(tag, type.emvValue)
    Tag.TRANSACTION_DATE.tag -> Tlv(tag, getFormattedDate(transactionDate))
    else -> null
}
