/*
 * Configuration entry with key, value and description, bound to JSON names that match the property
 * names.
 */
package com.ralvatro.paymentcard.model.responses

import com.google.gson.annotations.SerializedName

data class ConfigKeyValue(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var `value`: String,
    @SerializedName("description")
    var description: String
) {
    /**
     * Known key strings that callers compare against key, matched exactly as written.
     */
    companion object {
        val KEY_RECIEPT = "RECIEPT"
        val KEY_ABOUT_US = "ABOUT_US"
        val KEY_TERMS_AND_CONDITIONS = "TERMS_AND_CONDITIONS"
    }
}
