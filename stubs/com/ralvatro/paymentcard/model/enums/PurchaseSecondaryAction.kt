// Stands in for the payment SDK's optional action after a purchase; NONE offers nothing.
package com.ralvatro.paymentcard.model.enums

import android.view.View
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse

enum class PurchaseSecondaryAction(val labelRes: Int) {
    NONE(R.string.none);

    fun visibility(): Int = if (this == NONE) View.GONE else View.VISIBLE

    fun perform(paymentCard: EmvCardSession?, request: TxnRequest, response: TxnResponse, completion: (TxnResponse?, Throwable?) -> Unit) {
        completion(null, EdfaException(Error.CUSTOM("No secondary action for $name")))
    }
}
