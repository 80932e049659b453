// Stands in for the payment SDK's server-side transaction status, as shown on the detail sheet.
package com.ralvatro.paymentcard.model

import com.ralvatro.paymentcard.R

enum class TransactionStatus(val stringRes: Int) {
    APPROVED(R.string.approved), DECLINED(R.string.declined), FAILED(R.string.failed);

    companion object {
        fun by(status: String?): TransactionStatus = values().firstOrNull { it.name.equals(status, true) } ?: FAILED
    }
}
