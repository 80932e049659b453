// Stands in for the payment SDK's result flow: DETAIL shows the transaction detail sheet and finishes when it is closed.
package com.ralvatro.paymentcard.model.enums

import androidx.fragment.app.DialogFragment
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.onPaymentProcessComplete

enum class FlowType {
    DETAIL;

    /** Finishes at once after the card read; never for DETAIL. */
    fun finishFlowIfImmediate(isSuccess: Boolean, response: TxnResponse?, dialog: DialogFragment?): Boolean = false

    /** Finishes on the status view; never for DETAIL. */
    fun finishFlowIfStatus(isSuccess: Boolean, response: TxnResponse?, dialog: DialogFragment?): Boolean = false

    /** Closing the detail sheet ends the DETAIL flow: the caller gets the final result. */
    fun finishFlowIfDetail(isSuccess: Boolean, response: TxnResponse?, dialog: DialogFragment?): Boolean {
        if (this != DETAIL) return false
        dialog?.dismissAllowingStateLoss()
        onPaymentProcessComplete?.invoke(isSuccess, response?.message, response?.transaction, true)
        return true
    }
}
