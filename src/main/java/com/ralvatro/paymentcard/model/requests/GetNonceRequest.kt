/*
 * Sends only the device id, under the key deviceId.
 */
package com.ralvatro.paymentcard.model.requests

data class GetNonceRequest(val deviceId: String) : RalvatroRequest() {
    override fun body(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("deviceId", deviceId)
        }
    }
}
