/*
 * Holds a sign-in response whose fields Gson fills from the named JSON keys, which can be passed
 * as a Parcelable and written back to JSON. Claims such as the account name and merchant ID are
 * not stored as fields but read from the access token, which JWTUtils decodes anew on each read.
 * The accountRole field chooses which claim gives the display name.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable

import com.ralvatro.paymentcard.model.enums.AccountRole
import com.ralvatro.paymentcard.model.other.JwtDecoded
import com.ralvatro.paymentcard.utils.JWTUtils
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class Token(
    @SerializedName("accessToken")
    val accessToken: String = "",
    @SerializedName("expiresIn")
    val expiresIn: Int = 0,
    @SerializedName("refreshExpiresIn")
    val refreshExpiresIn: Int = 0,
    @SerializedName("refreshToken")
    val refreshToken: String = "",
    @SerializedName("toUpdatePassword")
    val toUpdatePassword: Boolean = false,
    @SerializedName("merchantName")
    val merchantName: String = "",
    @SerializedName("registeredMobileNumber")
    val registeredMobileNumber: String = "",
    @SerializedName("merchantMobile")
    val merchantMobile: String = "",
    @SerializedName("merchantEmail")
    val merchantEmail: String = "",
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("country")
    val country: Country? = null,
    @SerializedName("city")
    val city: City? = null,
    @SerializedName("tokenType")
    val tokenType: String = "Bearer",
    @SerializedName("tsn")
    val tsn: String? = null,
    @SerializedName("account_role")
    var accountRole: AccountRole = AccountRole.NONE,
    @Expose
    var defaultLanguage: String? = null
) : Parcelable {

    /**
     * Joins the type and the token with one space, e.g. "Bearer" and "abc" give "Bearer abc"; an
     * empty accessToken still gives "Bearer " with a trailing space.
     */
    val bearerAccessToken get() = "$tokenType $accessToken"

    fun toJSON(): String {
        return Gson().toJson(this)
    }

    fun isAccessTokenValid(): Boolean {
        val date = Date()
        // Reads expiresIn as epoch milliseconds, so the default 0 is the start of 1970 and the
        // result is true.
        val expireDate = Date(expiresIn.toLong())
        return date.after(expireDate)
    }

    /**
     * Has no backing field, so every read decodes accessToken again.
     */
    private val decodedToken: JwtDecoded
        get() = JWTUtils.decode(accessToken)

    fun getAccountFullName(): String {
        // Decodes the token before the role is checked, so this runs even for NONE.
        val jsonObject = decodedToken.bodyAsJSONObject
        return when (accountRole) {
            // optString returns an empty string when the claim is missing, so a missing claim
            // gives "" rather than an exception.
            AccountRole.ADMIN -> jsonObject.optString("preferred_username")
            AccountRole.USER, AccountRole.SUPERVISOR -> jsonObject.optString("name")
            AccountRole.NONE -> ""
        }
    }

    fun getMerchantID(): String {
        return decodedToken.getMerchantID()
    }

    /**
     * True only when all four token fields keep their defaults; the merchant and user fields are
     * not checked.
     */
    val isTokenEmpty: Boolean
        get() = accessToken == "" && expiresIn == 0 && refreshExpiresIn == 0 && refreshToken == ""
}
