/*
 * Turns a transaction result into one onServerComplete call that carries the original request. A
 * response passes its own isSuccess with no error, otherwise an error reports false with no
 * response, and both null calls nothing.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse

internal class RalvaTroPluginOnTransactionResult(
    private val onServerComplete: (isSuccess: Boolean, txnRequest: TxnRequest, txnResponse: TxnResponse?, exception: Throwable?) -> Unit,
    private val request: TxnRequest
) : (TxnResponse?, Throwable?) -> Unit {
    override fun invoke(response: TxnResponse?, error: Throwable?) = if (response != null) onServerComplete(response.isSuccess, request, response, null) else if(error != null) onServerComplete(false, request, null, error) else Unit
}
