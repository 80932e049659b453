/*
 * Holds a decoded JWS header, the algorithm name and the x5c certificate chain strings, mapped by
 * Gson.
 */
package com.ralvatro.paymentcard.model

import com.google.gson.annotations.SerializedName

data class JwsHeader(

    @SerializedName("alg")
    var alg : String? = null,

    @SerializedName("x5c")
    var x5c : ArrayList<String> = arrayListOf()
)
