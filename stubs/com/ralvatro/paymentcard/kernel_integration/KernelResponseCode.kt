// Stands in for the payment SDK's card status words (SW1SW2) with their meaning.
package com.ralvatro.paymentcard.kernel_integration

enum class KernelResponseCode(val code: String, val detail: String) {
    SUCCESS("9000", "Success"),
    FILE_NOT_FOUND("6A82", "File or application not found"),
    CONDITIONS_NOT_SATISFIED("6985", "Conditions of use not satisfied"),
    WRONG_LENGTH("6700", "Wrong length");

    companion object {
        fun getCode(response: ByteArray?): KernelResponseCode? {
            if (response == null || response.size < 2) return null
            val sw = "%02X%02X".format(response[response.size - 2], response[response.size - 1])
            return values().firstOrNull { it.code == sw }
        }
    }
}
