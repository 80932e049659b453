/*
 * Routes results the same way as RalvaTroPluginPropsCallApi1: json takes priority over error, and
 * when both are null neither callback runs.
 */
package com.ralvatro.paymentcard

internal class RalvaTroPluginPropsCallApi2(
    private val onSuccess: (json: Any) -> Unit,
    private val onError: (error: Throwable?) -> Unit
): (Any?, Throwable?) -> Unit {
    override fun invoke(json: Any?, error: Throwable?) = if(json != null) onSuccess(json) else if(error != null) onError(error) else Unit
}
