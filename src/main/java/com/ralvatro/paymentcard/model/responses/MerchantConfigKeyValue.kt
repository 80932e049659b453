/*
 * Gson model with a default language and a list of config key-values read from the JSON field
 * "schemas".
 */
package com.ralvatro.paymentcard.model.responses

import com.google.gson.annotations.SerializedName

data class MerchantConfigKeyValue(
    @SerializedName("defaultLanguage") var defaultLanguage: String,
    @SerializedName("schemas") var configs: List<ConfigKeyValue>
)
