// Stands in for the payment SDK's background reversal: sends the reversal of a timed-out transaction to the processor.
package com.ralvatro.paymentcard.background_services

import android.content.Context
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.requests.ReversalRequest

object ReverseTransactionService {
    fun start(context: Context, request: ReversalRequest?) {
        request ?: return
        RalvaTroPlugin.server.reverse(request, false) { _, _ -> }
    }
}
