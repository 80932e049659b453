/*
 * Wraps the login response, joining the login token and configuration with the returned outlets.
 * Its helpers build the bearer header, choose outlet and TSN values, and check token expiry from
 * the JWT's exp claim.
 */
package com.ralvatro.paymentcard.model.responses

import com.ralvatro.paymentcard.utils.JWTUtils
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.concurrent.TimeUnit

data class SdkLogin(
    @SerializedName("loginActionModel")
    val loginActionModel: Login,
    @SerializedName("configurationModel")
    val configuration: MerchantConfigKeyValue,
    @SerializedName("outlets")
    var outlet: List<Outlet>?) : ApiResponseModel() {

    fun auth(): String {
        return "Bearer ${loginActionModel.token.accessToken}"
    }

    fun getOutletId(): String {
        // Prefers the configured outlet, then the first listed outlet. It yields an empty string
        // when neither exists or the list is empty.
        return loginActionModel.configuration.outlet?.outletId  ?: outlet?.firstOrNull()?.outletId ?: ""
    }

    fun getOutletName(): String {
        return loginActionModel.configuration.outlet?.name  ?: outlet?.firstOrNull()?.name ?: ""
    }

    fun getTSN(): String? {
        // The configuration TSN wins over the token's. setTSN writes that field, so later calls
        // return the registered value.
        return loginActionModel.configuration.tsn ?:  loginActionModel.token.tsn
    }

    fun setTSN(registration: TerminalRegistration) {
        loginActionModel.configuration.tsn = registration.tsn
    }

    override fun toString()= """
            DownloadRecords(
                cardSchemes(
                    (${outlet?.map { it.toJSON() }}),
                )
            )
        """.trimIndent()

    @Suppress("MemberVisibilityCanBePrivate")
    fun willSessionExpireIn(minutes: Int = 180): Boolean {
        val jwt = JWTUtils.decode(loginActionModel.token.accessToken)
        val body = jwt.bodyAsJSONObject
        // "exp" is in seconds since the epoch
        val expireTime = body.getLong("exp") * 1000
        val calendarExp = Date(expireTime).time
        val calendarNow = Date().time
        // Example: exp 30 minutes ahead gives about 1,800,000 ms, which is 30 minutes, below the
        // default 180, so the result is true. An expired token goes negative and is also true.
        val milliSecond = calendarExp - calendarNow
        return TimeUnit.MILLISECONDS.toMinutes(milliSecond) < minutes
    }
}
