/*
 * Names the events a payment flow reports and builds the maps that the bridge passes to onResolve.
 * Each map carries an event string, a status flag and a data map that falls back to empty instead
 * of null.
 */
package com.ralvatro.paymentcard.bridge

// Events reported back to the caller while a payment flow runs.
enum class BridgeEvent(val type: String) {
    OnPaymentProcessComplete("OnPaymentProcessComplete"),
    OnServerTimeOut("OnServerTimeOut"),
    OnScanCardTimeOut("OnScanCardTimeOut"),
    /**
     * The emitted string comes from type, so it stays capitalised even though the constant name
     * begins lowercase.
     */
    onCancelByUser("OnCancelByUser");


    companion object {
        private fun getEmpty(): Map<String, String> = mapOf()

        /**
         * Only the completion event carries a code, with null turned into "", and an
         * isProcessComplete flag. The timeout and cancel events always report status false.
         */
        fun paymentProcessComplete(
            status: Boolean,
            code: String?,
            data: Map<*, *>?,
            isProcessComplete: Boolean
        ): Map<String, Any?> = mapOf(
            "event" to OnPaymentProcessComplete.type,
            "status" to status,
            "isProcessComplete" to isProcessComplete,
            "code" to (code ?: ""),
            "data" to (data ?: getEmpty())
        )

        fun serverTimeOut(): Map<String, Any?> = mapOf(
            "event" to OnServerTimeOut.type,
            "status" to false,
            "data" to getEmpty()
        )

        fun cardScanTimeOut(): Map<String, Any?> = mapOf(
            "event" to OnScanCardTimeOut.type,
            "status" to false,
            "data" to getEmpty()
        )

        fun cancelByUser(): Map<String, Any?> = mapOf(
            "event" to onCancelByUser.type,
            "status" to false,
            "data" to getEmpty()
        )
    }

}
