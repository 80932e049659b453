// Stands in for the payment SDK's device-attestation outcomes, passed through WorkManager data by code.
package com.ralvatro.paymentcard.model.enums

enum class AttestationResult(val code: Int) {
    SUCCEED(0), SAFETY_NET_NONCE_FAIL(1), GET_NONCE_FAIL(2), OTHER(3);

    var failure: Exception? = null

    fun setException(e: Exception) { failure = e }

    companion object {
        fun find(code: Int): AttestationResult = values().firstOrNull { it.code == code } ?: OTHER
    }
}
