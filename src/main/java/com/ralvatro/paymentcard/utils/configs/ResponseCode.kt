/*
 * One server response code with English and Arabic messages, filled by Gson.
 */
package com.ralvatro.paymentcard.utils.configs

import com.google.gson.annotations.SerializedName

data class ResponseCode(
    var code: String,
    @SerializedName("en") var message_en: String,
    @SerializedName("ar") var message_ar: String
) {
    fun message() = message_en

    companion object {
        /**
         * Returns null for an unknown code or an unloaded map.
         */
        fun by(code: String?) = RalvatroConfigs.responseCodes().map?.get(code)
    }
}
