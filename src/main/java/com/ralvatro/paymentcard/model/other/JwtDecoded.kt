/*
 * Wraps a decoded token's header and body text and reads values from the body by parsing it as
 * JSON on each call.
 */
package com.ralvatro.paymentcard.model.other

import com.ralvatro.paymentcard.utils.extentions.getModelFromJSON
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

data class JwtDecoded constructor(private val header: String, private val body: String) {
    /**
     * True when both header and body are empty, as the no-argument constructor leaves them.
     */
    val isInitialState: Boolean
        get() = (header.isEmpty()) && (body.isEmpty())

    // Parsed anew on every access
    @get:Throws(JSONException::class)
    val bodyAsJSONObject: JSONObject
        get() = JSONObject(body)
    constructor() : this("", "")

    @Throws(JSONException::class)
    fun getMerchantID(): String {
        // optString returns an empty string when the key is absent, but a malformed body throws
        // JSONException.
        return bodyAsJSONObject.optString(Const.MERCHANT_ID)
    }

    @Throws(JSONException::class)
    fun getJWS(): String {
        return bodyAsJSONObject.optString(Const.JWS)
    }

    @Throws(JSONException::class)
    fun getJWTRequest(): JWTRequest {
        return getModelFromJSON<JWTRequest>(bodyAsJSONObject, object : TypeToken<JWTRequest>() {}.type) as JWTRequest
    }
}
