package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TxnResponse

var onCardScanTimerEnd: (() -> Unit)? = null

var onRequestTimerEnd: (() -> Unit)? = null

/**
 * Gets the card session and a completion callback that reports success, request, response or
 * error.
 */
var onCardProcessingComplete: ((card: EmvCardSession, onComplete: (isSuccess:Boolean,txnRequest: TxnRequest?,txnResponse: TxnResponse?,error: Throwable?) -> Unit) -> Unit)? = null

var onPaymentProcessComplete: ((isSuccess:Boolean,msg:String?,transaction: Transaction?,is3ds:Boolean) -> Unit)? = null

var onErrorCallBack: ((Throwable?) -> Unit)? = null

var onCancelByUser: (() -> Unit)? = null

/**
 * onErrorCallBack and onCancelByUser are not cleared here.
 */
internal fun resetCallBacks(){
    onCardProcessingComplete=null
    onRequestTimerEnd=null
    onCardScanTimerEnd=null
    onPaymentProcessComplete=null
}
val testing_udid:String? by lazy { null }
