/*
 * Holds a device id and tsn, while its body is always empty.
 */
package com.ralvatro.paymentcard.model.requests

data class InitialKeyRequest(val deviceId: String, val tsn: String) :
    RalvatroRequest() {

    override fun body(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
        }
    }
}
