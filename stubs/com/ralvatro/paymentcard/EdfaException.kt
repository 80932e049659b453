// Stands in for the payment SDK's exception type (com.ralvatro.paymentcard.EdfaException), carrying an Error.
package com.ralvatro.paymentcard

class EdfaException(val error: Error, cause: Throwable? = null) : Exception(error.message, cause) {
    fun code(): Int = error.code

    companion object {
        fun with(throwable: Throwable): EdfaException =
            throwable as? EdfaException ?: EdfaException(Error.CUSTOM(throwable), throwable)
    }
}
