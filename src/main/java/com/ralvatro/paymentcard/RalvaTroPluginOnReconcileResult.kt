/*
 * Adapts a reconcile result to two callbacks: a non-null response goes to onSuccess and takes
 * priority over any error, and when both are null nothing is called.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse

internal class RalvaTroPluginOnReconcileResult(
    private val onSuccess: (json: Any) -> Unit,
    private val onError: (error: Throwable) -> Unit
): (ReconcileResponse?, Throwable?) -> Unit {
    override fun invoke(json: ReconcileResponse?, error: Throwable?) = if (json != null) onSuccess(json) else if (error != null) onError(error) else Unit
}
