package com.ralvatro.paymentcard.utils

/**
 * Holds response codes; success is the four-character string "0000", not a number.
 */
internal object ResponseCode {

    /**
     * Success response code
     */
    val success: String
        get() = "0000"
}
