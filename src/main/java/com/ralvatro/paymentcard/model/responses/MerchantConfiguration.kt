/*
 * Gson model with a default language and the supported networks, read from the JSON field
 * "schemas".
 */
package com.ralvatro.paymentcard.model.responses

import com.google.gson.annotations.SerializedName

data class MerchantConfiguration(
    @SerializedName("defaultLanguage") var defaultLanguage: String,
    @SerializedName("schemas") var schemas: List<SupportedNetwork>
)
