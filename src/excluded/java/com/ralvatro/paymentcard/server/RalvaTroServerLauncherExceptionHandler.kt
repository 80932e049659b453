/*
 * Handles an uncaught exception from a server coroutine by printing it, passing it to the
 * completion callback with a null plugin, and then ending the server.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.RalvaTroPlugin
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RalvaTroServerLauncherExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit,
    private val server: RalvaTroServer
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("CoroutineExceptionHandler got $exception")
        completion(null, exception)
        // Ending comes after the callback, so the caller hears of the failure first.
        server.ends()
    }
}
