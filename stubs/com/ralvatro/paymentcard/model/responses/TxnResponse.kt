// Stands in for the payment SDK's processor reply to a transaction: code "0000" is an approval.
package com.ralvatro.paymentcard.model.responses

class TxnResponse(
    var code: String? = null,
    var message: String? = null,
    var transaction: Transaction = Transaction(),
    var downloadParameter: Int? = null,
    var forceReconciliation: Int? = null
) {
    @get:JvmName("isSuccessful")
    val isSuccess: Boolean get() = code == "0000"

    @get:JvmName("isBusinessFailed")
    val isBusinessFailure: Boolean get() = !isSuccess && code != null

    fun isSuccess(): Boolean = isSuccess

    fun isBusinessFailure(): Boolean = isBusinessFailure
}
