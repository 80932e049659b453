/*
 * Writes a URL and message as one debug entry through Logger, split by a dashed divider.
 */
package com.ralvatro.paymentcard.api

import com.orhanobut.logger.Logger

internal object CurlPrinter {

    private var sTag = "CURL"

    private const val SINGLE_DIVIDER = "--------------------------------------------------"

    private fun log(msg: String) {
        Logger.d(msg)
    }

    fun print(tag: String?, url: String, msg: String?) {
        // A null tag keeps the previously stored value.
        if (tag != null) {
            sTag = tag
        }
        log("URL: $url\n$SINGLE_DIVIDER\n$msg  \n")
    }
}
