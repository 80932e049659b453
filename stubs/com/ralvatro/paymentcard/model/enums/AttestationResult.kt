// Stands in for the payment SDK's device-attestation outcomes, passed through WorkManager data by code.
package com.ralvatro.paymentcard.model.enums

import com.ralvatro.paymentcard.R

enum class AttestationResult(val code: Int, val message: Int) {
    SUCCEED(0, R.string.Succeed), SAFETY_NET_NONCE_FAIL(1, R.string.failed_in_check_safety_net),
    GET_NONCE_FAIL(2, R.string.failed_get_nonce_code), OTHER(3, R.string.Something_went_wrong);

    @JvmField var exception: Exception? = null

    fun setException(e: Exception) { exception = e }

    companion object {
        fun find(code: Int): AttestationResult = values().firstOrNull { it.code == code } ?: OTHER
    }
}
