/*
 * Carries device and token fields and exposes them as a claims map keyed by Const names.
 */
package com.ralvatro.paymentcard.model.other

data class JWTRequest(
    var deviceId: String = "",
    var version: String? = null,
    var tsn: String? = null,
    var JWS:String? = null
) {
    fun getHeaderClaims():HashMap<String,Any>{
        // Null fields map to empty strings, so all five keys are always present.
        return hashMapOf<String,Any>(
            Const.DEVICE_ID to deviceId,
            Const.VERSION to (version ?: ""),
            Const.APPLICATION_ID to "com.ralvatro.paymentcard",
            Const.TSN to (tsn ?: ""),
            Const.JWS to (JWS ?: "")
        )
    }
}
