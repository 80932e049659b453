/*
 * Builds the SDK login body: the user name goes under the "payload" key, the device id is sent as
 * is, and the location becomes comma-separated text.
 */
package com.ralvatro.paymentcard.model.requests

import com.ralvatro.paymentcard.model.responses.Location

data class SdkLoginRequest(
    val userName: String,
    val deviceId: String,
    val location: Location
) : RalvatroRequest() {

    override fun body(): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        body["payload"] = userName
        body["deviceId"] = deviceId
        body["location"] = location.commaSeperated()
        return body
    }
}
