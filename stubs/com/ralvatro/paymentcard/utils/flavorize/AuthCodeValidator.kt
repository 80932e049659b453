// Stands in for the payment SDK's merchant auth-code check: the code is Base64 "email:merchantNumber" or used as given.
package com.ralvatro.paymentcard.utils.flavorize

import android.util.Base64
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error

object AuthCodeValidator {
    private fun decoded(authCode: String): String? =
        runCatching { String(Base64.decode(authCode, Base64.DEFAULT)) }.getOrNull()?.takeIf { ':' in it }

    /** The merchant number after the colon of the decoded code; throws when the code is empty. */
    fun merchantNumber(authCode: String): String {
        if (authCode.isBlank()) throw EdfaException(Error.CUSTOM("Merchant auth code is empty"))
        return decoded(authCode)?.substringAfter(':') ?: authCode
    }

    /** The code to sign in with. */
    fun authCode(authCode: String): String = authCode.trim()
}
