/*
 * Routes an API result: non-null json goes to onSuccess, otherwise a non-null error goes to
 * onError, otherwise nothing happens.
 */
package com.ralvatro.paymentcard

internal class RalvaTroPluginPropsCallApi1(
    private val onSuccess: (json: Any) -> Unit,
    private val onError: (error: Throwable?) -> Unit
): (Any?, Throwable?) -> Unit {
    override fun invoke(json: Any?, error: Throwable?) = if (json != null) onSuccess(json) else if (error != null) onError(error) else Unit
}
