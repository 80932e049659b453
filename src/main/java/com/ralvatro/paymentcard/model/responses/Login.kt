/*
 * Pairs the login token with the terminal configuration from the "LoginToken" and "configuration"
 * JSON fields, parcelable for passing between screens.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Login(
    @SerializedName("LoginToken") val token: Token,
    @SerializedName("configuration") val configuration: TerminalConfiguration
) : Parcelable
