/*
 * Handles uncaught preparation exceptions. It prints the exception and wraps it in a new Exception
 * that keeps its message and the original as cause. It then prints that stack trace and reports
 * the wrapper through completion with a null plugin.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.RalvaTroPlugin
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RalvaTroServerPrepareExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("CoroutineExceptionHandler got $exception")
        val exceptionn: Throwable = Exception(exception.message, exception)
        exceptionn.printStackTrace()
        completion(null, exceptionn)
    }
}
