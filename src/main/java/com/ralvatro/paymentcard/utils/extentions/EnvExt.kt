package com.ralvatro.paymentcard.utils.extentions

import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.model.enums.Env

/**
 * Returns the same Env when its url is non-empty and starts with http, which https also matches.
 * Otherwise it logs and throws EdfaException. The message names RalvaTroPlugin.environment, which
 * need not be this Env.
 */
@Throws(EdfaException::class)
internal fun Env.validate(): Env {
    if (url.isNullOrEmpty() || !url!!.startsWith("http")) {
        "${RalvaTroPlugin.environment.name} environment url not available, Please contact acme administrator or sale".toLogException()
        throw EdfaException(
            Error.CUSTOM(
                message = "${RalvaTroPlugin.environment.name} environment not available, Please contact acme administrator or sale"
            )
        )
    }
    return this
}
