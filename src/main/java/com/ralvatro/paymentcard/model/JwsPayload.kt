/*
 * Holds the claims of a JWS payload, which SafetNetJWS.decode fills with Gson from the token's
 * second segment.
 */
package com.ralvatro.paymentcard.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key absent from the JSON leaves that field null, or leaves
 * the digest list empty.
 */
data class JwsPayload(

    @SerializedName("nonce")
    var nonce: String? = null,

    @SerializedName("timestampMs")
    var timestampMs: Long? = null,

    @SerializedName("apkPackageName")
    var apkPackageName: String? = null,

    @SerializedName("apkDigestSha256")
    var apkDigestSha256: String? = null,

    @SerializedName("ctsProfileMatch")
    var ctsProfileMatch: Boolean? = null,

    @SerializedName("apkCertificateDigestSha256")
    var apkCertificateDigestSha256: ArrayList<String> = arrayListOf(),

    @SerializedName("basicIntegrity")
    var basicIntegrity: Boolean? = null,

    @SerializedName("advice")
    var advice: String? = null,

    @SerializedName("evaluationType")
    var evaluationType: String? = null,

    @SerializedName("deprecationInformation")
    var deprecationInformation: String? = null
)
