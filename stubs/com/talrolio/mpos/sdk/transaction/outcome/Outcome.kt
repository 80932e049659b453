// Stands in for the missing part of the bundled payment SDK: the outcome a kernel transaction ends with.
package com.talrolio.mpos.sdk.transaction.outcome

enum class OutcomeType {
    APPROVED, ONLINE_REQUEST, SELECT_NEXT, TRY_AGAIN, DECLINED, REQUEST_ONLINE_PIN, TRY_ANOTHER_INTERFACE, END_APPLICATION
}

enum class CardholderVerificationMethod { NO_CVM, SIGNATURE, ONLINE_PIN, CONFIRMATION_CODE_VERIFIED }

/** What the kernel hands back: the data record (BER-TLV bytes) and the CVM chosen. */
class OutcomeParameters(
    val dataRecordPresent: ByteArray? = null,
    val cardholderVerificationMethod: CardholderVerificationMethod? = null
)

class TransactionOutcome(val type: OutcomeType, val params: OutcomeParameters = OutcomeParameters()) {
    override fun toString() = "TransactionOutcome(type=$type, cvm=${params.cardholderVerificationMethod})"
}

/** A message the reader asks the app to show. */
class UiRequest(val messageIdentifier: MessageIdentifier) {
    enum class MessageIdentifier { PRESENT_CARD, PROCESSING, CARD_READ_OK, INSERT_SWIPE_OR_TRY_ANOTHER_CARD }

    override fun toString() = "UiRequest($messageIdentifier)"
}
