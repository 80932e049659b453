// Stands in for the payment SDK's transaction types, with the ISO processing code sent for each.
package com.ralvatro.paymentcard.model

import com.ralvatro.paymentcard.R

enum class TransactionType(val processingCode: String?, val stringRes: Int) {
    PURCHASE("000000", R.string.purchase),
    AUTHORIZE("000000", R.string.auth),
    CAPTURE("000000", R.string.capture),
    REFUND("200000", R.string.refund),
    REVERSAL(null, R.string.reverse),
    CASHBACK("090000", R.string.cashback);

    companion object {
        /** The type of a processor's operation name; the processor names a purchase "PAYMENT". */
        fun by(name: String?): TransactionType? = if (name.equals("PAYMENT", true)) PURCHASE else values().firstOrNull { it.name.equals(name, true) }
    }
}
